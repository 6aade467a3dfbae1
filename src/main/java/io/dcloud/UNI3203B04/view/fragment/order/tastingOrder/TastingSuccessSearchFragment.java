/*
 * Searches orders as the user types and shows the matches in a vertical list, or an empty-state
 * panel when there are none. initView binds the views, creates both presenters, attaches this
 * fragment to them as their view, and only then installs the text watcher. Each edit that leaves
 * non-blank text asks orderListPresenter to search. Results come back through the OrderListIView
 * callback searchOrderList, and only type 1 results are rendered. Blank input goes straight to the
 * empty state without a request. showOrderDetail handles detail replies and opens the payback
 * detail screen only for status 4.
 */
package io.dcloud.UNI3203B04.view.fragment.order.tastingOrder;

import android.content.Intent;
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
import io.dcloud.UNI3203B04.adapter.order.SuccessfulPaymentAdapter;
import io.dcloud.UNI3203B04.bean.OrderDetailBean2_3_3;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.iView.more.OrderDetailIView;
import io.dcloud.UNI3203B04.iView.more.OrderListIView;
import io.dcloud.UNI3203B04.presenter.more.OrderDetailPresenter;
import io.dcloud.UNI3203B04.presenter.more.OrderListPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.view.activity.order.OrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

public class TastingSuccessSearchFragment extends BaseFragment implements OrderListIView,OrderDetailIView{

    private SuccessfulPaymentAdapter adapter;//订单列表适配器
    private EditText et_share;//搜索输入框
    private RecyclerView recyclerView;//订单列表
    /**
     * These three views make up the empty-state panel, which is shown in place of recyclerView.
     */
    private TextView tv_empty_title;
    private ImageView iv_empty;
    private RelativeLayout rlNoData;



    /**
     * Both presenters stay null until initView runs, so nothing may call them before the view is
     * set up.
     */
    private OrderListPresenter orderListPresenter;
    private OrderDetailPresenter orderDetailPresenter;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {
        et_share =  (EditText)view.findViewById(R.id.et_share);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvSearch);
        rlNoData = (RelativeLayout) view.findViewById(R.id.rlNoData);
        iv_empty = (ImageView) view.findViewById( R.id.iv_empty );
        tv_empty_title = (TextView) view.findViewById( R.id.tv_empty_title );
        orderListPresenter = new OrderListPresenter();
        // attachView(this) lets the presenter reply through this fragment's OrderListIView and
        // OrderDetailIView methods.
        orderListPresenter.attachView(this);
        orderDetailPresenter = new OrderDetailPresenter();
        orderDetailPresenter.attachView(this);
        // The listener goes on last because its first edit calls orderListPresenter, which must
        // already exist.
        setListener();
    }
    private void setListener(){
        et_share.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses trimmed text, so input of only spaces counts as blank. Passing
                // null lands in the empty branch of setSuccessfulPaymentAdapter.
                if(et_share.getText().toString().trim().equals("")){
                    setSuccessfulPaymentAdapter(null);
                }else{
                    // Every non-blank edit sends a fresh request with the trimmed keyword. For
                    // example, typing "ab" sends "a" and then "ab". The other arguments are passed
                    // unchanged.
                    orderListPresenter.searchOrderList(1, false,99999,et_share.getText().toString().trim());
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

    @Override
    public void showOrderList(OrderBean.RetvalueBean Bean) {

    }

    /**
     * The varargs param is not read, and the fragment gets an empty arguments bundle.
     */
    public static TastingSuccessSearchFragment getInstance(@Nullable String... param) {
        TastingSuccessSearchFragment instance = new TastingSuccessSearchFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }




    @Override
    public int getContentViewId() {
        // initView casts views from this layout, so it must contain et_share, rvSearch, rlNoData,
        // iv_empty and tv_empty_title.
        return R.layout.fragment_order_search;
    }

    @Override
    public void searchOrderList(OrderBean.RetvalueBean searchBean,int type) {
        // Results of any type other than 1 leave the current display as it is.
        if(type ==1){
            setSuccessfulPaymentAdapter(searchBean);
        }
    }
    /**
     * 适配器
     */
    public void setSuccessfulPaymentAdapter(OrderBean.RetvalueBean bean){

        // The empty panel shows for a null bean, a null list or zero items. Its image and text
        // depend on network state: the no-data icon and "暂无内容" when online, the error icon and
        // "暂无网络" when offline. The early return leaves any earlier adapter attached but hidden.
        if(bean==null||bean.getList()==null||bean.getList().size()==0){
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if(Mutils.isNetworkAvailable()){
                iv_empty.setImageDrawable( getResources().getDrawable( R.mipmap.no_data_icon ));
                tv_empty_title.setText("暂无内容" );
            }else {
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
                tv_empty_title.setText("暂无网络");
            }
            return;
        }else{
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Every non-empty result builds a new layout manager and a new adapter, replacing the old
        // ones rather than updating them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SuccessfulPaymentAdapter(getActivity(),bean);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
    }

    @Override
    public void showOrderDetail(OrderDetailBean2_3_3.RetvalueBean bean) {
        // A null bean and any status other than 4 do nothing. For status 4 the intent carries a
        // freshly constructed ListBean under the key "bean".
        if(bean!=null){
            switch (bean.getStatus()){
                case 4:
                    OrderBean.RetvalueBean.ListBean userDetailBean = new OrderBean.RetvalueBean.ListBean();
                    Intent intent = new Intent( getActivity(), OrderPaybackDetailActivity.class );
                    intent.putExtra("bean",userDetailBean);
                    startActivity( intent );
                    break;
            }
        }
    }
}
