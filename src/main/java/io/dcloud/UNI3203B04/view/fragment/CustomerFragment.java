/*
 * Shows the signed-in user's customers in a list with a letter side bar, live name search,
 * pull-to-refresh and a "more" popup menu. initView reads the "type" argument and the stored user
 * type, then attaches a CustomerListPresenter. onResume and pull-to-refresh ask that presenter for
 * data. It calls back customerList, which rebuilds the ClientMsg list and hands it to
 * getNeighborFriends to create the adapter and wire the side bar and item callbacks. Typing in the
 * search box filters that same list through search and setAdapter. Tapping an entry opens
 * CustomerDetailActivity when the network is up.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhq.utils.app.FastClickUtils;
import com.zhq.utils.app.StreamTool;
import com.zyyoona7.popup.EasyPopup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.MyClientListAdapter;
import io.dcloud.UNI3203B04.bean.ClientMsg;
import io.dcloud.UNI3203B04.bean.ListCustomerBean;
import io.dcloud.UNI3203B04.config.CustomerRequestField;
import io.dcloud.UNI3203B04.iView.CustomerListIView;
import io.dcloud.UNI3203B04.presenter.CustomerListPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.view.activity.CustomerDetailActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerFilterActivity;
import io.dcloud.UNI3203B04.view.activity.MyCustomerTeamActivity;
import io.dcloud.UNI3203B04.view.activity.ReportCustomerActivity;
import io.dcloud.UNI3203B04.view.customview.DynamicPopWindow;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;

/*====================================================================
                    客户列表
 
 ====================================================================*/

@SuppressLint("ValidFragment")
public class CustomerFragment extends BaseFragment implements CustomerListIView {

    private ListView mLvFriends;
    private ZzLetterSideBar sideBar;
    private SmartRefreshLayout rlRefresh;
    /**
     * After the first getNeighborFriends call this field and neighborFriends refer to the same
     * list object, so clearing one clears the other.
     */
    private List<ClientMsg> neighborFriendsRequest = new ArrayList<ClientMsg>();
    /**
     * Full loaded list that search filters; it stays empty until customerList receives data, which
     * is what keeps search from running before the adapter exists.
     */
    private List<ClientMsg> neighborFriends = new ArrayList<ClientMsg>();
    private TextView mDialog;
    private EditText mEvShare;
    private int[] friends;
    /**
     * Created only in getNeighborFriends; setAdapter calls updateListView on it, so a list must
     * have loaded first.
     */
    private MyClientListAdapter adapter;
    private RelativeLayout rlNoData;
    private RelativeLayout rlTitle;
    private ImageView iv_empty;
    private ImageView ivMore;
    private TextView tv_empty_title;
    private CustomerListPresenter customerListPresenter;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_customer;
    }

    /**
     * Read from the fragment arguments in initView. Type 1 hides the title bar, skips the starred
     * entries and requests the new-customer list instead of the list by userId.
     */
    private int type = 0;    // 0 正常列表带星星 1 新客列表
    private EasyPopup mEasyPop;

    @Override
    protected void initView(View view) {
        // Bundle.getInt returns 0 when the key is absent, so a missing "type" gives the normal
        // starred list.
        type = getArguments().getInt("type");
        assignViews(view);
        int userType = SpUtil.getInstance(getActivity()).getInt("userType", -1);
        // User type 2 sets isTeamHide, which picks the reduced popup layout and skips binding the
        // team menu item.
        if(userType == 2){
            isTeamHide = true;
        }
        // Both onResume and the refresh listener call this presenter, so it must be attached here
        // before either runs.
        customerListPresenter = new CustomerListPresenter();
        customerListPresenter.attachView(this);
    }

    private void assignViews(View v) {
        rlTitle = v.findViewById(R.id.rl_title);
        if (type == 1){
            rlTitle.setVisibility(View.GONE);
        }
        sideBar = (ZzLetterSideBar) v.findViewById(R.id.sidebar);
        mEvShare = (EditText) v.findViewById(R.id.et_share);
        mLvFriends = (ListView) v.findViewById(R.id.listView01);
        mDialog = (TextView) v.findViewById(R.id.tv_dialog);
        rlRefresh = (SmartRefreshLayout) v.findViewById(R.id.rlRefresh);
        rlNoData = (RelativeLayout) v.findViewById(R.id.rlNoData);
        tv_empty_title = (TextView)v.findViewById(R.id.tv_empty_title);
        iv_empty = (ImageView)v.findViewById(R.id.iv_empty);
        ivMore = (ImageView)v.findViewById(R.id.iv_more);

        mLvFriends.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt takes an index among visible children, not an adapter position; the
                // two coincide only when firstVisibleItem is 0, the one case the check below
                // relies on.
                View firstVisibleItemView = view.getChildAt(firstVisibleItem);
                //判断当列表滚动到第一项并完全显示的时候才可下拉刷新
                if (firstVisibleItem == 0 && ((firstVisibleItemView == null)|| (firstVisibleItemView.getTop() == 0))) {
                    // Pull-to-refresh is enabled only while the first row is fully shown, so
                    // pulling down mid-list scrolls the list instead of refreshing.
                    rlRefresh.setEnabled(true);
                    LoggerUtil.i("滑动", "true");
                } else {
                    rlRefresh.setEnabled(false);
                    LoggerUtil.i("滑动", "false");
                }
            }
        });

        mEvShare.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CharSequence t = mEvShare.getText().toString();
                String ft = StreamTool.fthSearch(t.toString());
                // When fthSearch changes the text, it is replaced and the cursor moved to its end.
                // setText re-enters this watcher, and the loop stops once fthSearch returns the
                // text unchanged.
                if (!t.equals(ft)) {
                    mEvShare.setText(ft);
                    mEvShare.setSelection(ft.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Empty text still goes through search: an empty quoted pattern matches every
                // name, so clearing the box restores the full list.
                if (neighborFriends.size() > 0) {
                    if (!mEvShare.getText().toString().equals("")) {
                        search(mEvShare.getText().toString(), neighborFriends);
                    } else {
                        search(mEvShare.getText().toString().trim(), neighborFriends);
                    }
                }
            }
        });
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                CustomerRequestField.getFilterCondition(getContext());
                // Uses the same request choice as onResume, so a refresh reloads exactly what the
                // screen first showed.
                if(type == 1){
                    customerListPresenter.getNewCustomerList(CustomerRequestField.getUid(getView().getContext()),CustomerRequestField.getFilterCondition(getContext()));
                }else {
                    customerListPresenter.getCustomerList(SpUtil.getInstance(getView().getContext()).getInt("userId",-1));
                }
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The popup layout depends on isTeamHide; setListener must bind items that exist
                // in the layout chosen here.
                if(isTeamHide){
                    showPop(ivMore,R.layout.pop_cust_hide_team);
                }else {
                    showPop(ivMore,R.layout.pop_cust_choose_all);
                }
            }
        });
    }
    /**
     * 弹出更多菜单
     */
    private void showPop(ImageView ivMore,int resLayoutId){
        // A new popup is built on each tap. mEasyPop keeps only the latest one, and that is the
        // one setListener binds and onStop dismisses.
        mEasyPop = DynamicPopWindow.getPop(getContext(),resLayoutId);
        mEasyPop.showAtAnchorView(ivMore, 2, 4, 0, 0);
        setListener();
    }
    private boolean isTeamHide;

    private void setListener(){
        mEasyPop.findViewById(R.id.tv_publish_log).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ReportCustomerActivity.class));
            }
        });

        // tv_publish_follow is looked up only for the full menu layout, not for
        // pop_cust_hide_team.
        if(!isTeamHide){
            mEasyPop.findViewById(R.id.tv_publish_follow).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // FastClickUtils swallows rapid repeat taps so the activity is not started
                    // twice.
                    if(!FastClickUtils.isFastClick()){
                        startActivity(new Intent(getActivity(), MyCustomerTeamActivity.class));
                    }
                }
            });
        }

        mEasyPop.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!FastClickUtils.isFastClick()){
                    // Stores the current userId in CustomerRequestField before filtering. The
                    // type-1 request in onResume reads its uid back from there.
                    CustomerRequestField.setUid(getActivity(),SpUtil.getInstance(getView().getContext()).getInt("userId",-1));
                    startActivity(new Intent(getActivity(),CustomerFilterActivity.class));
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses an open popup when the fragment stops, so it does not stay anchored to a view
        // that is no longer visible.
        if(mEasyPop != null && mEasyPop.isShowing()){
            mEasyPop.dismiss();
        }
    }

    /**
     * 查找输入框内容符合的名字，并显示
     *
     * @param str
     */
    public List search(String str, List<ClientMsg> request) {
        List filterDateList = new ArrayList<ClientMsg>();

        // Pattern.quote makes the input literal, so this is a case-sensitive substring match. For
        // example, "王" matches both "*王五" and "王五", and typing "*" keeps only starred entries,
        // because the prefix stays in the name.
        Pattern pattern = Pattern.compile(Pattern.quote(str));

        for (int i = 0; i < request.size(); i++) {
            Matcher matcher = pattern.matcher(request.get(i).getName());
            boolean b = matcher.find();
            if (b) {
                filterDateList.add(request.get(i));
            }
        }
        // search also redraws the list, so callers only need the returned list if they want the
        // matches.
        setAdapter(filterDateList);
        return filterDateList;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setAdapter(final List<ClientMsg> filterDateList) {

        // The network check comes first, so offline the load-failure view shows even when local
        // matches exist.
        boolean networkAvailable = Mutils.isNetworkAvailable();
        if (!networkAvailable) {
            mLvFriends.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            tv_empty_title.setText("加载失败");
            iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
        }else {
            if (filterDateList == null || filterDateList.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                tv_empty_title.setText("搜索结果为空");
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.search_no_data_icon));
                mLvFriends.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
            } else {
                rlNoData.setVisibility(View.GONE);
                mLvFriends.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.VISIBLE);
                // Reuses the adapter from getNeighborFriends and only swaps its data. The side bar
                // and click callback are then rebound to the filtered list.
                adapter.updateListView(filterDateList);
                initEvent();
                adapter.setItemRbI(new MyClientListAdapter.ItemRbI() {

                    //事件回掉
                    @Override
                    public void itemOnclick(int posistion, boolean isChecked) {
                        // 选中的checkbox的位置
                        ClientMsg clientMsg = (ClientMsg) filterDateList.get(posistion);
                        itemClick(clientMsg);

                    }
                });
            }
        }
    }
    @Override
    public void customerList(ListCustomerBean customerBean) {
        // A null bean means no data arrived; the network state then decides between the "no
        // content" and "load failed" views.
        if (customerBean != null){
            // Emptiness is judged by the all list alone; starred entries are not considered here.
            if (customerBean.getAllBeanList().size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                mLvFriends.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
                tv_empty_title.setText("暂无内容");
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
            } else {
                rlNoData.setVisibility(View.GONE);
                sideBar.setVisibility(View.VISIBLE);
                mLvFriends.setVisibility(View.VISIBLE);
                List<ListCustomerBean.StarBean> star_list = customerBean.getStarBeanList();
                List<ListCustomerBean.AllBean> all_list = customerBean.getAllBeanList();
                // Cleared before refilling so that repeated loads from resume or refresh do not
                // duplicate entries.
                neighborFriends.clear();
                neighborFriendsRequest.clear();
                // Starred customers are listed first and marked with a leading "*", which
                // itemClick strips before opening details.
                if (type == 0) {
                    for (ListCustomerBean.StarBean star : star_list) {
                        neighborFriends.add(new ClientMsg(star.getId(), "*" + star.getName(), "", "",
                                3));
                    }
                }
                for (ListCustomerBean.AllBean all : all_list) {
                    neighborFriends.add(new ClientMsg(all.getId(), all.getName(), "", "",
                            3));
                }
                getNeighborFriends(neighborFriends);
            }
        }else {
            boolean networkAvailable = Mutils.isNetworkAvailable();
            if (networkAvailable) {
                rlNoData.setVisibility(View.VISIBLE);
                mLvFriends.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
                tv_empty_title.setText("暂无内容");
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                mLvFriends.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
                tv_empty_title.setText("加载失败");
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    public void getNeighborFriends(final List<ClientMsg> request) {
        // Stops the refresh animation as soon as data is handed over, before the null check can
        // return early.
        rlRefresh.finishRefresh();
        // Both fields now point to request. customerList passes neighborFriends itself, so on that
        // path nothing changes except the aliasing.
        neighborFriendsRequest = request;
        neighborFriends = request;
        if (request == null) {
            return;
        }
        LoggerUtil.i(request.size());
        // A fresh adapter is built for each load, replacing whatever setAdapter was filtering
        // before.
        adapter = new MyClientListAdapter(getActivity(), request, friends);
        mLvFriends.setAdapter(adapter);
        adapter.updateListView(request);
        initEvent();
        adapter.setItemRbI(new MyClientListAdapter.ItemRbI() {

            //事件回掉
            @Override
            public void itemOnclick(int posistion, boolean isChecked) {
                // 选中的checkbox的位置
                ClientMsg clientMsg = request.get(posistion);
                itemClick(clientMsg);
            }
        });

    }

    public void initEvent() {
        //设置快速定位监听器
        sideBar.setLetterTouchListener(mLvFriends, adapter, mDialog, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
                LoggerUtil.i(letter);
            }

            @Override
            public void onActionUp() {
        /*手指松开后操作*/
            }
        });
        //监听点击的条目事件
        mLvFriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                //在ListView中添加了HeaderView的时候，如果不考虑HeaderView，直接使用position的话，获取的数据将会不正确，因此此处需要减去HeaderView的数量
                if (position >= mLvFriends.getHeaderViewsCount()) {

                    String name = ((TextView) view.findViewById(R.id.tv_name))
                            .getText().toString().trim();

                }

            }
        });
    }

    @Override
    public void stopRefrish() {
        // Ends the pull-to-refresh animation without changing the list, for cases where no list is
        // delivered through getNeighborFriends.
        rlRefresh.finishRefresh();
    }

    public void itemClick(ClientMsg clientMsg) {

        // Offline, a toast is shown and no activity starts.
        boolean networkAvailable = Mutils.isNetworkAvailable();
        if (networkAvailable) {
            Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
            // Removes the "*" star marker added in customerList, so "*张三" is sent as "张三" while
            // the id is passed unchanged.
            if (clientMsg.getName().charAt(0) == '*'){
                intent.putExtra("customerName", clientMsg.getName().substring(1));
            }else {
                intent.putExtra("customerName", clientMsg.getName());
            }
            intent.putExtra("customerId", clientMsg.getId());
            intent.putExtra("flag", "1");
            startActivity(intent);
        } else {
            ToastUtils.show(getActivity(), "请检查您的网络设置");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the box fires the text watcher. If a list is already loaded, this shows it
        // unfiltered before the reload below replaces it.
        mEvShare.setText("");
        // Reloads on every resume, so returning from the detail or filter screens shows fresh
        // data. Type 1 uses the uid and filter condition held in CustomerRequestField.
        if(type == 1){
            customerListPresenter.getNewCustomerList(CustomerRequestField.getUid(getView().getContext()),CustomerRequestField.getFilterCondition(getContext()));
        }else {
            customerListPresenter.getCustomerList(SpUtil.getInstance(getView().getContext()).getInt("userId",-1));
        }
    }
}
