/*
 * Shows the customers of one team member and lets the user pick one. onCreate reads the extras,
 * wires the list, its adapter and the letter side bar, and asks CustomerListPresenter for the
 * member's customers. The answer arrives in customerList, which rebuilds the shared customers list
 * that both the adapter and the tap handler read. A tap goes through open, where the flag chosen
 * at start decides between returning the customer to the caller and opening the customer's detail
 * screen.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.MyClientListAdapter;
import io.dcloud.UNI3203B04.bean.ClientMsg;
import io.dcloud.UNI3203B04.bean.ListCustomerBean;
import io.dcloud.UNI3203B04.iView.CustomerListIView;
import io.dcloud.UNI3203B04.presenter.CustomerListPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;

/**
 * 成员的客户 (extras name, id, flag): the customers of user id, starred ones first. Flag "1" (from
 * MyCustomerTeamActivity) opens a customer's detail; flag "2" (choosing a customer for a follow-up)
 * answers 200 with custom_id and custom_name.
 */
public class MyStaffCustomerActivity extends BaseActivity implements CustomerListIView {
    /**
     * Backing list handed to the adapter by reference; customerList refills it, and tap positions
     * index into it.
     */
    private final List<ClientMsg> customers = new ArrayList<>();
    private MyClientListAdapter adapter;
    private TextView tvEmpty;
    /**
     * Read once in onCreate; only "2" switches open() to answer mode, any other value or none
     * opens the detail screen.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_staff_customer);
        flag = getIntent().getStringExtra("flag");
        ((TextView) findViewById(R.id.actionbar_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_empty_title);
        ListView listView = findViewById(R.id.listView01);
        // The adapter gets this very list, so a tap at position n refers to customers.get(n).
        adapter = new MyClientListAdapter(this, customers, null);
        listView.setAdapter(adapter);
        adapter.setItemRbI(new MyClientListAdapter.ItemRbI() {
            @Override
            public void itemOnclick(int position, boolean isChecked) {
                open(customers.get(position));
            }
        });
        ZzLetterSideBar sideBar = findViewById(R.id.sidebar);
        // Both callbacks add no behaviour of their own here.
        sideBar.setLetterTouchListener(listView, adapter, (TextView) findViewById(R.id.tv_dialog), new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
            }

            @Override
            public void onActionUp() {
            }
        });
        CustomerListPresenter presenter = new CustomerListPresenter();
        presenter.attachView(this);
        // A missing id extra is sent as -1.
        presenter.getCustomerList(getIntent().getIntExtra("id", -1));
    }

    private void open(ClientMsg clientMsg) {
        // Starred customers carry a leading "*" added in customerList; it is dropped before the
        // name leaves this screen, so "*Wang" is passed on as "Wang".
        String name = clientMsg.getName().startsWith("*") ? clientMsg.getName().substring(1) : clientMsg.getName();
        // Answer mode: the caller receives result code 200 with the id and the bare name, and this
        // screen closes.
        if ("2".equals(flag)) {
            Intent data = new Intent();
            data.putExtra("custom_id", clientMsg.getId());
            data.putExtra("custom_name", name);
            setResult(200, data);
            finish();
        } else {
            Intent intent = new Intent(this, CustomerDetailActivity.class);
            intent.putExtra("customerName", name);
            intent.putExtra("customerId", clientMsg.getId());
            // The detail screen is always opened with flag "1", whatever flag this screen got.
            intent.putExtra("flag", "1");
            startActivity(intent);
        }
    }

    @Override
    public void customerList(ListCustomerBean list) {
        // Clearing first keeps a repeated answer from appending duplicates.
        customers.clear();
        if (list != null) {
            // Starred customers are added first, so they lead the list ahead of all others.
            for (ListCustomerBean.StarBean star : list.getStarBeanList()) {
                customers.add(new ClientMsg(star.getId(), "*" + star.getName(), "", "", 3));
            }
            for (ListCustomerBean.AllBean all : list.getAllBeanList()) {
                customers.add(new ClientMsg(all.getId(), all.getName(), "", "", 3));
            }
        }
        adapter.updateListView(customers);
        // The empty label shows only when nothing was added; its text tells a failed load (null)
        // apart from an empty result.
        tvEmpty.setVisibility(customers.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setText(list == null ? "加载失败" : "暂无内容");
    }

    /**
     * Nothing to stop here: this screen has no refresh layout.
     */
    @Override
    public void stopRefrish() {
    }
}
