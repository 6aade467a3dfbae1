/*
 * Shows the signed-in user's customers as a searchable, letter-indexed list and opens a customer's
 * details when an entry is tapped. The "type" intent extra (1, 2 or 3) picks both the title bar
 * and the presenter request, and that request runs on every onResume and every pull-to-refresh.
 * The presenter answers through customerList, which turns each entry into a ClientMsg and hands
 * the list to getNeighborFriends to build the adapter. Typing filters that cached list through
 * search and setAdapter. A tap goes to itemClick, then to the info presenter, and its answer
 * arrives in showCustomerInfo, which starts the detail screen.
 */
package io.dcloud.UNI3203B04.view.activity.me;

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

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.MyClientListAdapter;
import io.dcloud.UNI3203B04.bean.ClientMsg;
import io.dcloud.UNI3203B04.bean.ListCustomerBean;
import io.dcloud.UNI3203B04.bean.more.CustomerInfoBean;
import io.dcloud.UNI3203B04.config.CustomerRequestField;
import io.dcloud.UNI3203B04.iView.CustomerListIView;
import io.dcloud.UNI3203B04.iView.more.CustomerInfoIView;
import io.dcloud.UNI3203B04.presenter.CustomerListPresenter;
import io.dcloud.UNI3203B04.presenter.more.CustomerInfoPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.CustomerFilterActivity;
import io.dcloud.UNI3203B04.view.activity.MyCustomerTeamActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class CustomerActivity extends BaseActivity implements CustomerListIView, CustomerInfoIView, View.OnClickListener {
    private CustomerListPresenter customerListPresenter;
    private ZzLetterSideBar sideBar;
    private EditText mEvShare;
    private ListView mLvFriends;
    private MyClientListAdapter adapter;

    /**
     * Both lists end up pointing at the same list once getNeighborFriends runs. neighborFriends is
     * the unfiltered source for search, and its size gates searching until data has arrived.
     */
    private List<ClientMsg> neighborFriendsRequest = new ArrayList<>();
    private List<ClientMsg> neighborFriends = new ArrayList<>();
    private TextView mDialog;
    private RelativeLayout rlNoData;
    private TextView tv_empty_title;
    private ImageView iv_empty;
    /**
     * Passed to the adapter constructor as it stands; nothing in this class assigns it.
     */
    private int[] friends;
    private SmartRefreshLayout rlRefresh;
    private ImageView ivScreen;
    private ImageView ivTeam;
    private CustomerInfoPresenter customerInfoPresenter;
    private View view;
    private RelativeLayout rlNewTitle;
    private View view_back_icon;
    private TextView actionbar_title;
    private RelativeLayout rl_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        initViews();
        // The team button is shown only when the stored "userType" is 1; a missing value reads as
        // -1 and hides it.
        if (SpUtil.getInstance(this).getInt("userType", -1) == 1) {
            ivTeam.setVisibility(View.VISIBLE);
        } else {
            ivTeam.setVisibility(View.GONE);
        }
        // Both presenters are attached here, before onResume, which issues the first list request.
        customerListPresenter = new CustomerListPresenter();
        customerListPresenter.attachView(this);
        customerInfoPresenter = new CustomerInfoPresenter();
        customerInfoPresenter.attachView(this);
    }

    private void initViews() {
        sideBar = (ZzLetterSideBar) findViewById(R.id.sidebar);
        mEvShare = (EditText) findViewById(R.id.et_share);
        mLvFriends = (ListView) findViewById(R.id.listView01);
        mDialog = (TextView) findViewById(R.id.tv_dialog);
        rlRefresh = (SmartRefreshLayout) findViewById(R.id.rlRefresh);
        ivScreen = (ImageView) findViewById(R.id.ivScreen);
        rlNoData = (RelativeLayout) findViewById(R.id.rlNoData);
        tv_empty_title = (TextView) findViewById(R.id.tv_empty_title);
        iv_empty = (ImageView) findViewById(R.id.iv_empty);
        ivTeam = (ImageView) findViewById(R.id.ivTeam);
        view = findViewById(R.id.view);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rlNewTitle = (RelativeLayout) findViewById(R.id.rlNewTitle);
        view_back_icon = findViewById(R.id.view_back_icon);
        actionbar_title = (TextView) findViewById(R.id.actionbar_title);
        view_back_icon.setOnClickListener(this);
        view.setOnClickListener(this);
        //监听ListView，为了得到firstVisibleItem的值，ListView划到顶部/SmartRefreshLayout启用刷新
        mLvFriends.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only while the list sits at its very top. That means
                // position 0 is first and its view is either absent (for example, an empty list)
                // or has top 0. Otherwise a downward drag would trigger a refresh instead of
                // scrolling the list up.
                View firstVisibleItems = view.getChildAt(firstVisibleItem);
                if (firstVisibleItem == 0 && (firstVisibleItems == null || firstVisibleItems.getTop() == 0)) {
                    rlRefresh.setEnabled(true);
                    LoggerUtil.i("滑动", "true");
                } else {
                    rlRefresh.setEnabled(false);
                    LoggerUtil.i("滑动", "false");
                }
            }
        });
        //搜索
        mEvShare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //设置EditText的搜索字符类型，根据情况可添加一些禁止输入的字符
                String stringEt = mEvShare.getText().toString();
                // The text is run through StreamTool.fthSearch, and if the result differs, it is
                // written back with the cursor moved to the end. Writing it back fires this
                // watcher again; the equality check ends that loop once the text no longer
                // changes.
                String string = StreamTool.fthSearch(stringEt.toString());
                if (!stringEt.equals(string)) {
                    mEvShare.setText(string);
                    mEvShare.setSelection(string.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Searching waits until the customer list has loaded, because setAdapter uses the
                // adapter created in getNeighborFriends.
                if (neighborFriends.size() > 0) {
                    if (!mEvShare.getText().toString().equals("")) {
                        search(mEvShare.getText().toString(), neighborFriends);
                    } else {
                        // An empty pattern matches every name, so clearing the box shows the full
                        // list again.
                        search(mEvShare.getText().toString().trim(), neighborFriends);//无内容模糊搜索
                    }
                }

            }
        });
        //下拉刷新
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the search box first means the reloaded list is not shown under a stale
                // filter. This block repeats onResume's request so both paths load the same data.
                mEvShare.setText("");
                if (getIntent().getIntExtra("type", -1) == 1) {
                    rlNewTitle.setVisibility(View.GONE);
                    rl_title.setVisibility(View.VISIBLE);
                    customerListPresenter.getCustomerList(SpUtil.getInstance(CustomerActivity.this).getInt("userId", -1));
                } else if (getIntent().getIntExtra("type", -1) == 2) {
                    rlNewTitle.setVisibility(View.VISIBLE);
                    rl_title.setVisibility(View.GONE);
                    actionbar_title.setText("客户");
                    customerListPresenter.getNewCustomerList230(CustomerRequestField.getUid(CustomerActivity.this), CustomerRequestField.getFilterCondition(getContext()));
                } else if (getIntent().getIntExtra("type", -1) == 3) {
                    rlNewTitle.setVisibility(View.VISIBLE);
                    rl_title.setVisibility(View.GONE);
                    actionbar_title.setText("我的客户");
                    customerListPresenter.getNewCustomerList(CustomerRequestField.getUid(CustomerActivity.this), CustomerRequestField.getFilterCondition(getContext()));
                }
            }
        });
        //筛选
        ivScreen.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!FastClickUtils.isFastClick()) {
                    // The current user id is stored in CustomerRequestField before the filter
                    // screen opens. When this activity resumes, types 2 and 3 read it back,
                    // together with the filter condition, for their request.
                    CustomerRequestField.setUid(CustomerActivity.this, SpUtil.getInstance(CustomerActivity.this).getInt("userId", -1));
                    Intent intent = new Intent(CustomerActivity.this, CustomerFilterActivity.class);
                    intent.putExtra("type", getIntent().getIntExtra("type", -1));
                    startActivity(intent);
                }
            }
        });
        //我的团队
        ivTeam.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(CustomerActivity.this, MyCustomerTeamActivity.class));
            }
        });
    }

    //模糊搜索
    public List search(String query, List<ClientMsg> neighborFriends) {
        // The query is compiled as a regular expression and matched anywhere in each name with
        // find. For example, "Li" over [Li Lei, Wang Fang, Xiao Li] keeps Li Lei and Xiao Li. The
        // matches are shown through setAdapter and also returned.
        List list = new ArrayList();
        Pattern pattern = Pattern.compile(query);
        for (int i = 0; i < neighborFriends.size(); i++) {
            Matcher matcher = pattern.matcher(neighborFriends.get(i).getName());
            if (matcher.find()) {
                list.add(neighborFriends.get(i));
            }
        }
        setAdapter(list);
        return list;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setAdapter(List<ClientMsg> list) {
        final List<ClientMsg> results = list;
        // Network state is checked before the result count, so going offline shows "加载失败" even
        // when matches exist.
        if (Mutils.isNetworkAvailable()) {//网络可用
            if (results != null && results.size() != 0) {
                rlNoData.setVisibility(View.GONE);
                mLvFriends.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.VISIBLE);
                // The existing adapter is reused with the filtered list, and the tap callback is
                // rebound to results. Positions then index the filtered list: in the example
                // above, position 1 is Xiao Li.
                adapter.updateListView(results);
                initEvent();
                adapter.setItemRbI(new MyClientListAdapter.ItemRbI() {
                    @Override
                    public void itemOnclick(int position, boolean isChecked) {
                        ClientMsg clientMsg = results.get(position);
                        itemClick(clientMsg);
                    }
                });
            } else {//没有数据
                rlNoData.setVisibility(View.VISIBLE);
                // An empty result here means no name matched, so the message differs from the
                // "暂无内容" shown when the server sends no customers.
                tv_empty_title.setText("搜索结果为空");
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.search_no_data_icon));
                mLvFriends.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
            }
        } else {//网络不可用
            mLvFriends.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            tv_empty_title.setText("加载失败");
            iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
        }
    }

    //成员列表
    @Override
    public void customerList(ListCustomerBean listCustomerBean) {
        // A null bean shows either an empty state or a load failure, depending on network state.
        if (listCustomerBean != null) {
            if (listCustomerBean.getAllBeanList().size() == 0) {
                // A fresh empty list makes afterTextChanged skip searching until customers arrive
                // again.
                neighborFriends = new ArrayList<>();
                rlNoData.setVisibility(View.VISIBLE);
                mLvFriends.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
                tv_empty_title.setText("暂无内容");
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
            } else {
                rlNoData.setVisibility(View.GONE);
                sideBar.setVisibility(View.VISIBLE);
                mLvFriends.setVisibility(View.VISIBLE);
                listCustomerBean.getStarBeanList();
                List<ListCustomerBean.AllBean> allBeans = listCustomerBean.getAllBeanList();
                // Both caches are cleared before refilling, so results from repeated resumes or
                // refreshes don't pile up.
                neighborFriends.clear();
                neighborFriendsRequest.clear();
                for (ListCustomerBean.AllBean allBean : allBeans) {
                    // Only id and name come from the server entry; the two text fields are left
                    // empty and the last argument is fixed at 3.
                    ClientMsg clientMsg = new ClientMsg(allBean.getId(), allBean.getName(), "", "", 3);
                    neighborFriends.add(clientMsg);
                }
                getNeighborFriends(neighborFriends);
            }
        } else {
            if (Mutils.isNetworkAvailable()) {//网络可用
                rlNoData.setVisibility(View.VISIBLE);
                mLvFriends.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
                tv_empty_title.setText("暂无内容");
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
            } else {//网络不可用
                rlNoData.setVisibility(View.VISIBLE);
                mLvFriends.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
                tv_empty_title.setText("加载失败");
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
            }
        }
    }

    @Override
    public void stopRefrish() {
        // The presenter calls this to end the pull-to-refresh animation.
        rlRefresh.finishRefresh();
    }

    //填充数据
    @SuppressLint("ClickableViewAccessibility")
    public void getNeighborFriends(final List<ClientMsg> neighborFriends) {
        //停止刷新
        rlRefresh.finishRefresh();
        // Both fields take the list passed in, so later searches filter exactly what is displayed.
        // The refresh animation is stopped before the null check, so it also ends when there is no
        // list.
        neighborFriendsRequest = neighborFriends;
        this.neighborFriends = neighborFriends;
        if (neighborFriends == null) return;
        LoggerUtil.i(neighborFriends.size());
        // A new adapter is created for each load, so initEvent and the tap callback must be bound
        // again to this instance.
        adapter = new MyClientListAdapter(this, neighborFriends, friends);
        mLvFriends.setAdapter(adapter);
        adapter.updateListView(neighborFriends);
        initEvent();
        adapter.setItemRbI(new MyClientListAdapter.ItemRbI() {
            @Override
            public void itemOnclick(int position, boolean isChecked) {
                // This callback indexes the full list; setAdapter replaces it with one over
                // filtered results.
                ClientMsg clientMsg = neighborFriends.get(position);
                itemClick(clientMsg);
            }
        });
    }

    public void initEvent() {
        // The side bar is tied to the current list and adapter. Touching a letter lets the library
        // move the list and show the letter in mDialog, and the callback here only logs it.
        sideBar.setLetterTouchListener(mLvFriends, adapter, mDialog, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
                LoggerUtil.i(letter);
            }

            @Override
            public void onActionUp() {
            }
        });
        mLvFriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below the header count belong to header views, not to adapter rows.
                if (position < mLvFriends.getHeaderViewsCount()) {// 如果是headerview

                } else {
                    TextView nameTv = (TextView) view.findViewById(R.id.tv_name);
                    String fId = nameTv.getText().toString().trim();
                }
            }
        });
    }

    //条目点击事件
    public void itemClick(ClientMsg clientMsg) {
        // Only the id is sent. The second argument is fixed at 0, and the answer comes back
        // through showCustomerInfo.
        customerInfoPresenter.customerInfo(clientMsg.getId(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the search box before reloading drops any filter left over from before the
        // pause. onResume also runs on return from the filter or detail screens, so a new filter
        // condition takes effect here.
        mEvShare.setText("");
        // Type 1 asks by the stored user id, with -1 if none. Types 2 and 3 send the id and filter
        // held in CustomerRequestField under the "客户" and "我的客户" titles. Any other value sends no
        // request.
        if (getIntent().getIntExtra("type", -1) == 1) {
            rlNewTitle.setVisibility(View.GONE);
            rl_title.setVisibility(View.VISIBLE);
            customerListPresenter.getCustomerList(SpUtil.getInstance(this).getInt("userId", -1));
        } else if (getIntent().getIntExtra("type", -1) == 2) {
            rlNewTitle.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.GONE);
            actionbar_title.setText("客户");
            customerListPresenter.getNewCustomerList230(CustomerRequestField.getUid(CustomerActivity.this), CustomerRequestField.getFilterCondition(getContext()));
        } else if (getIntent().getIntExtra("type", -1) == 3) {
            rlNewTitle.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.GONE);
            actionbar_title.setText("我的客户");
            customerListPresenter.getNewCustomerList(CustomerRequestField.getUid(CustomerActivity.this), CustomerRequestField.getFilterCondition(getContext()));
        }
    }

    @Override
    public void showCustomerInfo(CustomerInfoBean.RetvalueBean retvalueBean) {
        // Network state is checked again when the details arrive, and the detail screen is not
        // opened while offline.
        if (Mutils.isNetworkAvailable()) {//网络可用
            Intent intent = new Intent(this, New2CustomerDetailActivity.class);
            intent.putExtra("customerId", retvalueBean.getId());
            // The detail screen receives the customer id and the record's paid value under
            // "keyId".
            intent.putExtra("keyId", retvalueBean.getPaid());
            startActivity(intent);
        } else {
            ToastUtils.showToast("请检查您的网络设置");
        }
    }

    @Override
    public void onClick(View view) {
        // The back icon and the view with id "view" both close the screen.
        switch (view.getId()) {
            case R.id.view_back_icon://后退图标
                finish();
                break;
            case R.id.view:
                finish();
                break;
        }
    }
}
