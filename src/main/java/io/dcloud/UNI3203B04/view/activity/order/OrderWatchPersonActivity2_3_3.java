/*
 * Lists the members of an inspection party for one order: a header with the watcher's name, ID and
 * phone from the intent, then one row per escort. Escorts arrive as a JSON array string in the
 * "escort" extra and are parsed into beans. When that string is missing, empty or "[]",
 * placeholder rows are built from the "num" count instead. mList must exist before initRecycler
 * hands it to the adapter, and the adapter must exist before either initData fills the list and
 * calls notifyDataSetChanged.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.order.OrderWatchPersonRcvAdapter;
import io.dcloud.UNI3203B04.bean.OrderWatchPersonBean2_3_3;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单管理-查看 考察成员 2-3-3
 */
public class OrderWatchPersonActivity2_3_3 extends BaseActivity {
    @BindView(R.id.view_back_icon)
    View viewBackIcon;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.rcv_person)
    RecyclerView rcvPerson;


    private OrderWatchPersonRcvAdapter mAdapter;

    private List<OrderWatchPersonBean2_3_3> mList;
    private String mStr;
    private int mNum;
    private String mLeaderId;
    private String mLeaderName;
    private String mLeaderTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_watch_person_activity2_3_3);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        actionbarTitle.setText("考察人员");
        Intent intent = getIntent();
        // Any extra may be absent: string extras then read as null, and num defaults to 0.
        mStr = intent.getStringExtra("escort");
        mNum = intent.getIntExtra("num", 0);
        mLeaderId = intent.getStringExtra("watcher_id");
        mLeaderName = intent.getStringExtra("watcher_name");
        mLeaderTel = intent.getStringExtra("watcher_tel");

        mList = new ArrayList<>();
        initRecycler();

        // mStr is null-checked first so the equals and isEmpty tests never see null. Only a
        // non-empty string other than "[]" is parsed.
        if (mStr != null && !"[]".equals(mStr) && !TextUtils.isEmpty(mStr)) {
            initData();
        } else {
            // Placeholder rows number one fewer than num. For example, num 3 gives two rows, while
            // num 0 or 1 gives none and the list shows only the header.
            if ((mNum - 1) > 0) {
                initData(mNum - 1);
            }
        }
    }

    /**
     * Every field of each placeholder row gets 暂无, the text this screen uses wherever a value is
     * empty.
     */
    private void initData(int num) {
        for (int i = 0; i < num; i++) {
            OrderWatchPersonBean2_3_3 bean = new OrderWatchPersonBean2_3_3();
            bean.setName("暂无");
            bean.setIdNumber("暂无");
            bean.setRelationship("暂无");
            bean.setTel("暂无");
            mList.add(bean);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Parses mStr as a JSON array of objects with name, id, type and tel keys, putting 暂无 in place
     * of any empty value. getString throws JSONException when a key is missing, and getJSONObject
     * throws when an element is not an object; either ends the loop. Rows added before that stay
     * in mList, notifyDataSetChanged is not reached, and the error is only printed.
     */
    private void initData() {
        try {
            JSONArray jsonArray = new JSONArray(mStr);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    OrderWatchPersonBean2_3_3 bean = new OrderWatchPersonBean2_3_3();
                    if (TextUtils.isEmpty(jsonObject.getString("name"))) {
                        bean.setName("暂无");
                    } else {
                        bean.setName(jsonObject.getString("name"));
                    }
                    if (TextUtils.isEmpty(jsonObject.getString("id"))) {
                        bean.setIdNumber("暂无");
                    } else {
                        bean.setIdNumber(jsonObject.getString("id"));
                    }
                    if (TextUtils.isEmpty(jsonObject.getString("type"))) {
                        bean.setRelationship("暂无");
                    } else {
                        bean.setRelationship(jsonObject.getString("type"));
                    }
                    if (TextUtils.isEmpty(jsonObject.getString("tel"))) {
                        bean.setTel("暂无");
                    } else {
                        bean.setTel(jsonObject.getString("tel"));
                    }
                    mList.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView
                .VERTICAL, false);
        rcvPerson.setLayoutManager(manager);

        mAdapter = new OrderWatchPersonRcvAdapter(mList);
        // Inflating with a null parent discards the root layout parameters from the XML, so width
        // and height are set explicitly below to fill the list's width.
        View adapterView = LayoutInflater.from(mContext).inflate(R.layout
                .item_order_watch_person_header_2_3_3, null);
        adapterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.addHeaderView(adapterView);
        rcvPerson.setAdapter(mAdapter);
        // The header text comes from the watcher fields, which initViews reads before it calls
        // initRecycler; empty values show 暂无.
        initHeadView(adapterView);
    }

    private void initHeadView(View adapterView) {
        TextView tvName = adapterView.findViewById(R.id.tvCustomerName);
        TextView tvCard = adapterView.findViewById(R.id.tvCardNumber);
        TextView tvPhoneNumbre = adapterView.findViewById(R.id.tvPhoneNumber);
        tvName.setText(TextUtils.isEmpty(mLeaderName) ? "暂无" : mLeaderName);
        tvCard.setText(TextUtils.isEmpty(mLeaderId) ? "暂无" : mLeaderId);
        tvPhoneNumbre.setText(TextUtils.isEmpty(mLeaderTel) ? "暂无" : mLeaderTel);
    }

    @OnClick(R.id.view_back_icon)
    public void onViewClicked() {
        finish();
    }
}
