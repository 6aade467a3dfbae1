/*
 * Searches orders by the trimmed text in the edit box, sending the arguments 1 and 99999 to the
 * list presenter on every text change and on each tap of the search button. Replies come back
 * through searchOrderList, and only those with status 1 reach setAdapter. setAdapter shows either
 * an empty panel chosen by connectivity or a fresh list. A tap on a list item does not open a
 * screen directly. It asks the detail presenter for that order, and showDetail then opens the
 * payback detail activity when the detail's status is 4 and the general order detail activity
 * otherwise.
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
import io.dcloud.UNI3203B04.adapter.order.SuccessfulPaymentNewAdapter;
import io.dcloud.UNI3203B04.bean.more.NewOrderDetailBean;
import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.iView.order.NewOrderDetailIView;
import io.dcloud.UNI3203B04.iView.order.NewOrderListIView;
import io.dcloud.UNI3203B04.presenter.order.NewOrderDetailPresenter;
import io.dcloud.UNI3203B04.presenter.order.NewOrderListPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderDetailActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

/**
 * Implements both view interfaces because both presenters attach to this fragment and call back
 * into it.
 */
public class LeadersSuccessSearchFragment extends BaseFragment implements NewOrderListIView, NewOrderDetailIView {
    private EditText et_share;
    private TextView tvSearch;
    private RecyclerView recyclerView;
    private RelativeLayout rlNoData;
    private ImageView iv_empty;
    private TextView tv_empty_title;
    private SuccessfulPaymentNewAdapter adapter;
    private NewOrderListPresenter newOrderListPresenter;
    /**
     * Attached in initView and used only by item taps to fetch the order detail that showDetail
     * routes on.
     */
    private NewOrderDetailPresenter newOrderDetailPresenter;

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
        // The listeners are registered before the presenters exist; they only use the presenters
        // on later user input, so both presenters must be assigned by then.
        initListeners();
        newOrderListPresenter = new NewOrderListPresenter();
        newOrderListPresenter.attachView(this);
        newOrderDetailPresenter = new NewOrderDetailPresenter();
        newOrderDetailPresenter.attachView(this);
    }

    @Override
    public void showOrderList(NewOrderListBean.RetvalueBean orderList) {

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
                // Whitespace-only input counts as empty, so clearing the box resets the view to
                // the empty state without a request.
                if (et_share.getText().toString().trim().equals("")) {
                    setAdapter(null);
                } else {
                    // Each edit with non-blank text sends a new search, one request per change.
                    newOrderListPresenter.searchOrderList(1,99999, et_share.getText().toString().trim());
                }
            }
        });
        tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (et_share.getText().toString().trim().equals("")) {
                    // A tap with blank input shows a toast asking for a name instead of searching.
                    ToastUtils.showToast("请输入姓名");
                } else {
                    newOrderListPresenter.searchOrderList(1, 99999, et_share.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Returns a new fragment with an empty argument bundle.
     */
    public static LeadersSuccessSearchFragment getInstance(@Nullable String... params) {
        LeadersSuccessSearchFragment fragment = new LeadersSuccessSearchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void searchOrderList(NewOrderListBean.RetvalueBean orderList, int status) {
        // Results whose status is not 1 are ignored and leave the current display unchanged.
        if (status == 1) {
            setAdapter(orderList);
        }
    }

    private void setAdapter(final NewOrderListBean.RetvalueBean orderList) {
        // A null result, a null list or an empty list all lead to the empty panel.
        if (orderList == null || orderList.getList() == null || orderList.getList().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            // The empty text reads "no related orders" when online and "no network" when offline;
            // getResources is used only while the fragment is attached.
            if (Mutils.isNetworkAvailable()) {
                if (isAdded()) {
                    iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
                    tv_empty_title.setText("您还没有相关订单");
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
            // Each non-empty result rebuilds the layout manager and adapter from scratch.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(manager);
            adapter = new SuccessfulPaymentNewAdapter(getActivity(), orderList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The order id comes from the list captured by this call. Unlike an offline
                    // check before navigating, the tap always asks the presenter for the detail,
                    // and navigation waits for showDetail.
                    newOrderDetailPresenter.getOrderDetail(orderList.getList().get(position).getOrderid());
                }
            });

        }
    }

    @Override
    public void showDetail(NewOrderDetailBean.RetvalueBean detailBean) {
        // A null detail is ignored, so the tap has no visible effect.
        if (detailBean != null) {
            // The detail's own status picks the screen: status 4 opens the payback detail, and any
            // other value, e.g. 1, opens the general order detail; both receive the order id from
            // the detail rather than from the list row.
            if (detailBean.getStatus() == 4) {
                Intent intent = new Intent(getActivity(), LeadersOrderPaybackDetailActivity.class);
                intent.putExtra("orderId", detailBean.getOrderid());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), LeadersOrderDetailActivity.class);
                intent.putExtra("orderId", detailBean.getOrderid());
                startActivity(intent);
            }
        }
    }
}
