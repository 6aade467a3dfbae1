/*
 * Displays a team list in a pull-to-refresh RecyclerView and lets each row be edited or deleted
 * from a long-press popup. The activity is the view for two presenters. MyTeamPresenter delivers
 * rows through showTeam and ends the refresh spinner through stopRefresh. StaffOperationPresenter
 * reports a deletion through deleteStaff, which requests the list again. The list is requested in
 * every onResume, so returning from AdviserActivity after adding or editing shows current data.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.adapter.me.MyTeamAdapter;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.iView.me.MyTeamIView;
import io.dcloud.UNI3203B04.iView.me.StaffOperationIView;
import io.dcloud.UNI3203B04.presenter.me.MyTeamPresenter;
import io.dcloud.UNI3203B04.presenter.me.StaffOperationPresenter;
import io.dcloud.UNI3203B04.utils.CustomPopWindow;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.utils.ViewUtil;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.event.MyTeamEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseActivity implements View.OnClickListener, MyTeamIView, StaffOperationIView {


    private View viewBack;
    private View rightIcon;
    private TextView actionbarTitle;
    private RecyclerView recyclerView;
    /**
     * Replaced with a new instance each time showTeam runs.
     */
    private MyTeamAdapter myTeamAdapter;
    private MyTeamPresenter myTeamPresenter;
    private StaffOperationPresenter staffOperationPresenter;
    private SmartRefreshLayout rlRefresh;

    /**
     * The layout must be set before initViews looks up views, and both presenters must exist
     * before onResume first asks for the list.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ViewUtil.init(this);
        initViews();
        myTeamPresenter = new MyTeamPresenter();
        myTeamPresenter.attachView(this);
        staffOperationPresenter = new StaffOperationPresenter();
        staffOperationPresenter.attachView(this);
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        rightIcon = findViewById(R.id.right_icon);
        actionbarTitle = (TextView) findViewById(R.id.actionbar_title);
        actionbarTitle.setText("我的团队");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rlRefresh = (SmartRefreshLayout) findViewById(R.id.rlRefresh);
        initRefreshLoad();

        // The add path sends the same extras as the edit path below, but with an add-mode type
        // string and empty id, name and phone values.
        rightIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //添加旅居顾问
                Intent intent = new Intent(MyTeamActivity.this, AdviserActivity.class);
                intent.putExtra("type", "添加旅居顾问");
                intent.putExtra("id", "");
                intent.putExtra("name", "");
                intent.putExtra("phone", "");
                startActivity(intent);
            }
        });
    }

    private void initRefreshLoad() {
        // A pull gesture re-requests the list; the spinner keeps showing until the presenter calls
        // stopRefresh.
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                myTeamPresenter.getMyTeamlist();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_back_icon) {
            finish();
        }
    }

    /**
     * Each result gets a new layout manager and adapter, and the long-press handler captures this
     * retvalueBean, so a row position always indexes this same snapshot.
     */
    @Override
    public void showTeam(MyTeamBean.RetvalueBean retvalueBean) {
        //团队
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        myTeamAdapter = new MyTeamAdapter(this, retvalueBean);
        recyclerView.setAdapter(myTeamAdapter);

        myTeamAdapter.setOnLongClickListener(new BaseAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(View view, final int position) {
                //展示Popwindow
                View contentView = LayoutInflater.from(MyTeamActivity.this).inflate(
                        R.layout.popu_staff, null);
                // The popup is placed relative to the pressed row, then moved left by the pixel
                // value dip2px returns for 130. For example, x 600 minus a returned 390 gives x
                // 210.
                int[] xyPos = ViewUtil.calculatePopWindowPos(view, contentView);
                int windowPos = ViewUtil.dip2px(130);
                xyPos[0] -= windowPos;
                final CustomPopWindow popWindow = new CustomPopWindow
                        .PopupWindowBuilder(MyTeamActivity.this)
                        .setView(contentView)
                        .setFocusable(true)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            // This runs on every dismissal, including touches outside and the edit
                            // and delete buttons below, so a MyTeamEvent is posted each time the
                            // popup closes.
                            @Override
                            public void onDismiss() {

                                //更新
                                EventBus.getDefault().post(new MyTeamEvent());
                            }
                        })
                        .setOutsideTouchable(true)
                        .create();
                popWindow.showAtLocation(contentView, Gravity.START | Gravity.TOP,
                        xyPos[0], xyPos[1]);
                // The buttons are looked up in the inflated contentView, not in the activity
                // layout.
                TextView tvUpdate = contentView.findViewById(R.id.tvUpdate);
                TextView tvDelete = contentView.findViewById(R.id.tvDelete);

                tvUpdate.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        //修改
                        popWindow.dissmiss();
                        Intent intent = new Intent(MyTeamActivity.this, AdviserActivity.class);
                        intent.putExtra("type", "修改旅居顾问");
                        // position comes from the adapter and indexes getTeam() of the captured
                        // snapshot; the id, name and tel of that member prefill the edit screen.
                        intent.putExtra("id", retvalueBean.getTeam().get(position).getId());
                        intent.putExtra("name", retvalueBean.getTeam().get(position).getName());
                        intent.putExtra("phone", retvalueBean.getTeam().get(position).getTel());
                        startActivity(intent);
                    }
                });
                tvDelete.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The popup closes before the delete request is sent; the list is reloaded
                        // only when deleteStaff is called back.
                        popWindow.dissmiss();
                        //删除
                        staffOperationPresenter.deleteStaff(
                                retvalueBean.getTeam().get(position).getId());
                    }
                });
            }
        });
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh animation started by the listener in initRefreshLoad.
        rlRefresh.finishRefresh();
    }

    /**
     * This screen issues no add requests through StaffOperationPresenter, so this callback does
     * nothing.
     */
    @Override
    public void addStaff(String str) {

    }

    /**
     * Edits are made in AdviserActivity and picked up by the onResume reload, so this callback is
     * empty.
     */
    @Override
    public void updateStaff(String str) {

    }

    @Override
    public void deleteStaff(String str) {
        //删除
        ToastUtils.showToast(str);
        // Requests the list again so the deleted member disappears; showTeam then builds a fresh
        // adapter.
        myTeamPresenter.getMyTeamlist();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This also performs the first load after onCreate, and it reloads after returning from
        // AdviserActivity.
        myTeamPresenter.getMyTeamlist();
    }
}
