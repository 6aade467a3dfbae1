/*
 * Searches orders of one status and shows the matches in a vertical list. The trimmed text in the
 * edit box goes to the list presenter's searchOrderList with the arguments 4 and 99999. That
 * happens on every text change and on each tap of the search button. The presenter replies through
 * searchOrderList, which passes only results tagged with status 4 into setAdapter. setAdapter
 * either shows the empty panel, with an icon and text chosen from current connectivity, or
 * rebuilds the list with a new adapter whose item taps open the payback detail activity for that
 * order id.
 */
package io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.adapter.order.LeadersRefundAdapter;
import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.iView.order.NewOrderListIView;
import io.dcloud.UNI3203B04.presenter.order.NewOrderListPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

public class LeadersRefundSearchFragment extends BaseFragment implements NewOrderListIView {
    private EditText et_share;
    private TextView tvSearch;
    private RecyclerView recyclerView;
    private RelativeLayout rlNoData;
    private ImageView iv_empty;
    private TextView tv_empty_title;
    /**
     * Created and attached in initView just after initListeners runs; this works because the
     * listeners only fire on later user input, so the presenter must be assigned before the user
     * can type or tap.
     */
    private NewOrderListPresenter newOrderListPresenter;
    /**
     * Replaced by a new instance on every non-empty result; nothing reuses the old one.
     */
    private LeadersRefundAdapter adapter;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_search;
    }

    @Override
    protected void initView(View view) {
        et_share = (EditText) view.findViewById(R.id.et_share);
        tvSearch = (TextView) view.findViewById(R.id.tvSearch);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvSearch);
        rlNoData = (RelativeLayout) view.findViewById(R.id.rlNoData);
        iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty_title = (TextView) view.findViewById(R.id.tv_empty_title);
        initListeners();
        newOrderListPresenter = new NewOrderListPresenter();
        newOrderListPresenter.attachView(this);
    }

    @Override
    public void showOrderList(NewOrderListBean.RetvalueBean orderList) {

    }

    /**
     * Returns a new fragment with an empty argument bundle; nothing is read from the bundle later.
     */
    public static LeadersRefundSearchFragment getInstance(@Nullable String... params) {
        LeadersRefundSearchFragment fragment = new LeadersRefundSearchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListeners() {
        et_share.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming first makes whitespace-only input count as empty, e.g. "  " becomes ""
                // and clears the view through setAdapter(null) without any request.
                if (et_share.getText().toString().trim().equals("")) {
                    setAdapter(null);
                } else {
                    // Runs on each edit with non-blank text, so typing "ab" sends two searches,
                    // one for "a" and one for "ab".
                    newOrderListPresenter.searchOrderList(4,99999, et_share.getText().toString().trim());
                }

            }
        });
        tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Blank input shows a toast asking for a name instead of sending a request.
                if (et_share.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入姓名");
                } else {
                    newOrderListPresenter.searchOrderList(4,99999, et_share.getText().toString().trim());

                }
            }
        });
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void notifyAdapter() {

    }

    /**
     * Results whose status is not 4, the value this fragment sends, are dropped and leave the
     * screen as it is.
     */
    @Override
    public void searchOrderList(NewOrderListBean.RetvalueBean orderList, int status) {
        if (status == 4) {
            setAdapter(orderList);

        }
    }


    private void setAdapter(final NewOrderListBean.RetvalueBean orderList) {
        // A null result, a null list and an empty list are all shown as the empty state.
        if (orderList == null || orderList.getList() == null || orderList.getList().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            // Connectivity is checked when the result is displayed, so an empty answer while
            // offline shows the no-network icon and text instead of "no content".
            if (Mutils.isNetworkAvailable()) {
                // getResources needs the fragment to be attached, so the icon and text are set
                // only when isAdded is true; the panel's visibility is switched either way.
                if (isAdded()) {
                    iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
                    tv_empty_title.setText("暂无内容");
                }
            } else {
                if (isAdded()) {
                    iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
                    tv_empty_title.setText("暂无网络");
                }
            }
        } else {
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Each non-empty result gets a new layout manager and adapter, replacing whatever list
            // was shown before.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(manager);
            adapter = new LeadersRefundAdapter(getActivity(), orderList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Connectivity is checked again at tap time; when offline, a toast asks the
                    // user to check the network and no activity is opened.
                    if (Mutils.isNetworkAvailable()) {
                        Intent intent = new Intent(getActivity(), LeadersOrderPaybackDetailActivity.class);
                        // position indexes the list captured by this setAdapter call, which is the
                        // same list the adapter was built from.
                        intent.putExtra("orderId", orderList.getList().get(position).getOrderid());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("请检查您的网络设置");
                    }
                }
            });

        }
    }
}
