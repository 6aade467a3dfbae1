/*
 * Lets the user pick one of fifteen fixed project states for a customer and submit it with the 完成
 * text button. setData builds the list, preselects the entry whose name equals the intent's state
 * extra, and keeps the chosen id and name in fields; tapping an item moves that single selection.
 * Submitting hands the chosen id and name, together with the intent's baoming and customer extras,
 * to UpdateTimePresenter. Its update callback returns the new state with result code 1000 and
 * closes the screen.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ProjectStateAdapter;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.ProjectStateBean;
import io.dcloud.UNI3203B04.iView.UpdateTimeIView;
import io.dcloud.UNI3203B04.presenter.UpdateTimePresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProjectStateActivity extends BaseActivity implements View.OnClickListener, UpdateTimeIView {

    private TextView actionbarTitle;
    private View viewBack;
    //更改时间的presenter
    private UpdateTimePresenter updateStatePrsenter;
    //项目状态的数据集合
    private List<ProjectStateBean> list;
    private RecyclerView recyclerView;
    private ProjectStateAdapter projectStateAdapter;
    /**
     * Id and name of the selected state; they stay 0 and null if nothing was preselected and
     * nothing has been tapped.
     */
    private int id;
    private String name;
    private TextView rightIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_state);
        // The submit listener set in initViews reads updateStatePrsenter only when tapped, so
        // creating the presenter after initViews is enough.
        initViews();
        updateStatePrsenter = new UpdateTimePresenter();
        updateStatePrsenter.attachView(this);
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText("项目状态");
        recyclerView = findViewById(R.id.recyclerView);
        rightIcon = findViewById(R.id.right_icon_text);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setText("完成");

        list = new ArrayList<>();
        // setData needs the list created just above and the recyclerView found earlier in this
        // method.
        setData();

        rightIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both extras default to -1 when absent.
                updateStatePrsenter.updateState(ProjectStateActivity.this.getIntent().getIntExtra("baoming",-1)
                        ,id,ProjectStateActivity.this.getIntent().getIntExtra("customer",-1),name);
            }
        });
    }

    private void setData() {
        // Ids run 1 to 15 in list order, so each entry's id is its position plus one.
        ProjectStateBean bean1 = new ProjectStateBean(1, "预约");
        ProjectStateBean bean2 = new ProjectStateBean(2, "项目接洽中");
        ProjectStateBean bean3 = new ProjectStateBean(3, "已到访");
        ProjectStateBean bean4 = new ProjectStateBean(4, "未到访");
        ProjectStateBean bean5 = new ProjectStateBean(5, "已放弃");
        ProjectStateBean bean6 = new ProjectStateBean(6, "交定金");
        ProjectStateBean bean7 = new ProjectStateBean(7, "踏订");
        ProjectStateBean bean8 = new ProjectStateBean(8, "退订");
        ProjectStateBean bean9 = new ProjectStateBean(9, "付首付");
        ProjectStateBean bean10 = new ProjectStateBean(10, "递交资料");
        ProjectStateBean bean11 = new ProjectStateBean(11, "签合同");
        ProjectStateBean bean12 = new ProjectStateBean(12, "办贷款");
        ProjectStateBean bean13 = new ProjectStateBean(13, "下贷款");
        ProjectStateBean bean14 = new ProjectStateBean(14, "开发公司结佣中");
        ProjectStateBean bean15 = new ProjectStateBean(15, "开发公司结佣完成");

        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        list.add(bean10);
        list.add(bean11);
        list.add(bean12);
        list.add(bean13);
        list.add(bean14);
        list.add(bean15);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        projectStateAdapter = new ProjectStateAdapter(this, list);
        recyclerView.setAdapter(projectStateAdapter);
        for (int i =0;i<list.size();i++) {
            // If the state extra is missing, getStringExtra gives null and no name equals it, so
            // nothing starts selected.
            if (list.get(i).getName().equals(getIntent().getStringExtra("state"))) {
                list.get(i).setCheck(true);
                // the preselected state is what gets submitted if the user doesn't pick another
                id = list.get(i).getId();
                name = list.get(i).getName();
            }
        }
        projectStateAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: the tapped row is checked and every other row is cleared; for
                // example, tapping position 2 selects id 3 and unchecks whatever was checked
                // before.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setCheck(true);
                        id = list.get(position).getId();
                        name = list.get(position).getName();
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                // The whole list is redrawn because the previously checked row may be anywhere.
                projectStateAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void update(String state) {
        Intent add = new Intent();
        add.putExtra("state",state);
        // The new state goes back in the state extra with result code 1000, the same code that
        // ProjectFollowActivity checks before it reloads.
        setResult(1000, add);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
        }
    }
}
