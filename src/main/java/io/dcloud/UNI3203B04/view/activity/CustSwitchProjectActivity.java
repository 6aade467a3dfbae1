/*
 * Shows the customer's projects from CustSwitchProPresenter in a RecyclerView backed by this
 * activity's own list, and ticks the row whose pid equals the incoming keyId. Tapping a row's
 * child view moves the tick there and closes with that pid. Leaving with back returns no data.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.CustSwitchProjectRvAdapter;
import io.dcloud.UNI3203B04.bean.CustProjectNameBean;
import io.dcloud.UNI3203B04.iView.ICustSwitchProView;
import io.dcloud.UNI3203B04.presenter.CustSwitchProPresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换项目: opened from New2CustomerDetailActivity (extras customerId, keyId) for a result; lists
 * the customer's running and past projects; ticking one answers 200 with that sign-up's id as keyId.
 */
public class CustSwitchProjectActivity extends BaseActivity implements ICustSwitchProView {
    /**
     * The adapter shares this list, so setProList refills it in place instead of replacing it, and
     * the adapter keeps seeing the same object.
     */
    private List<CustProjectNameBean> list = new ArrayList<>();
    private CustSwitchProjectRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cust_switch_project);
        ((TextView) findViewById(R.id.actionbar_title)).setText("切换项目");
        findViewById(R.id.view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustSwitchProjectRvAdapter(R.layout.item_cust_switch_project, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Every row gets i == position, so exactly one row stays checked. For example,
                // tapping row 2 of 4 leaves rows 0, 1 and 3 unchecked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheckOrNOt(i == position);
                }
                adapter.notifyDataSetChanged();
                Intent data = new Intent();
                // The tapped row's pid is returned under keyId, the same name the screen received
                // its current selection under.
                data.putExtra("keyId", list.get(position).getPid());
                setResult(200, data);
                finish();
            }
        });
        // A missing customerId extra is sent as -1.
        new CustSwitchProPresenter(this).getProList(getIntent().getIntExtra("customerId", -1));
    }

    @Override
    public void setProList(List<CustProjectNameBean> proList) {
        // keyId defaults to -1, so when the extra is absent no row is ticked unless some pid is
        // -1.
        int keyId = getIntent().getIntExtra("keyId", -1);
        list.clear();
        list.addAll(proList);
        for (CustProjectNameBean bean : list) {
            bean.setCheckOrNOt(bean.getPid() == keyId);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setErr(String err) {
        ToastUtils.show(this, err);
    }
}
