/*
 * Searches orders of type 4 as the user types and shows them in a list, or shows an empty or
 * no-network panel. Each edit sends a search through OrderListPresenter, the result comes back
 * through searchOrderList, and setAdapter draws it with a fresh TastingRefundAdapter.
 */
package io.dcloud.UNI3203B04.view.fragment.order.tastingOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import io.dcloud.UNI3203B04.adapter.order.TastingRefundAdapter;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.iView.more.OrderListIView;
import io.dcloud.UNI3203B04.presenter.more.OrderListPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

/**
 * Of the OrderListIView callbacks, only searchOrderList does anything here.
 */
public class TastingRefundSearchFragment extends BaseFragment implements OrderListIView {
    private EditText et_share;
    private RecyclerView recyclerView;
    private RelativeLayout rlNoData;
    private ImageView iv_empty;
    private TextView tv_empty_title;
    private TastingRefundAdapter adapter;
    private OrderListPresenter orderListPresenter;
    @Override
    protected void initView(View view) {
        et_share=view.findViewById(R.id.et_share);
        recyclerView=view.findViewById(R.id.rvSearch);
        rlNoData=view.findViewById(R.id.rlNoData);
        iv_empty=view.findViewById(R.id.iv_empty);
        tv_empty_title=view.findViewById(R.id.tv_empty_title);
        orderListPresenter=new OrderListPresenter();
        orderListPresenter.attachView(this);

        et_share.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A box that is blank after trimming shows the empty panel at once; any other text
                // sends a type-4 search with the trimmed text.
                if (et_share.getText().toString().trim().equals("")){ //文本框为空时显示空状态
                    setAdapter(null);
                }else {
                    orderListPresenter.searchOrderList(4,false,99999,et_share.getText().toString().trim());
                }
            }
        });
    }
    /**
     * The params are never read; every instance gets an empty Bundle.
     */
    public static TastingRefundSearchFragment getInstance(@Nullable String... params){
        TastingRefundSearchFragment fragment=new TastingRefundSearchFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_search;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void showOrderList(OrderBean.RetvalueBean list) {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void searchOrderList(OrderBean.RetvalueBean list, int type) {
        // Only type-4 results, the type the watcher sends, are drawn.
        if (type== 4)
            setAdapter(list);
    }

    /**
     * A null result, a null inner list and an empty list all show the no-data panel, with its icon
     * and text chosen by the network check at that moment. Any other result replaces the adapter
     * with a new one.
     */
    private void setAdapter(OrderBean.RetvalueBean list) {
        if (list==null||list.getList()==null||list.getList().size()==0){
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (Mutils.isNetworkAvailable()){
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
                tv_empty_title.setText("您还没有相关订单");
            }else {
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
                tv_empty_title.setText("暂无网络");
            }
        }else {
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            adapter = new TastingRefundAdapter(getActivity(), list);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
        }
    }

}
