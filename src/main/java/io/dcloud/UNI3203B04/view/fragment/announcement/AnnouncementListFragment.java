/*
 * Shows a paged announcement list with pull-to-refresh and load-more, and opens the details of a
 * tapped row. initView builds the views, gives one shared list to the adapter, creates the
 * presenter with this fragment as its view, and then requests the current page. Results arrive in
 * getnotice, which fills the list or shows the empty view, and in getidnotice, which updates the
 * tapped row and starts the details activity. The page counter and the tapped position are fields
 * read across these requests and callbacks.
 */
package io.dcloud.UNI3203B04.view.fragment.announcement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhq.utils.app.FastClickUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.announcement.AnnouncementAdapter;
import io.dcloud.UNI3203B04.bean.announcement.HomeAnnouncementBean;
import io.dcloud.UNI3203B04.request.contract.AnnouncementContract;
import io.dcloud.UNI3203B04.request.entity.AnnouncementDetails;
import io.dcloud.UNI3203B04.request.entity.Anouncment;
import io.dcloud.UNI3203B04.request.presenter.AnnouncementPresenter;
import io.dcloud.UNI3203B04.view.activity.announcement.AnnouncementDetailsActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

public class AnnouncementListFragment extends BaseFragment implements AnnouncementContract.View {
    private RecyclerView mRv;
    /**
     * The same list object goes to the adapter in setListe, so it is changed in place and followed
     * by notifyDataSetChanged; only getdata ever assigns it.
     */
    private List<HomeAnnouncementBean> HomeAnnouncementBeans;
    private RelativeLayout rlEmpty;
    private SmartRefreshLayout rlRefresh;
    private ImageView mIv;
    private TextView mTv;
    private AnnouncementAdapter announcementAdapter;
    /**
     * Index of the row last tapped. The click handler sets it before requesting details, because
     * getidnotice receives only the details. It stays -1 until the first tap.
     */
    int position = -1;
    private AnnouncementPresenter writeMessagePresenter;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and goes up by one after
     * each non-empty response.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_announcement_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    private void assignTilieViews() {
        rlRefresh = (SmartRefreshLayout) mRootView.findViewById(R.id.rlRefresh);
        rlEmpty = (RelativeLayout) mRootView.findViewById(R.id.rl_empty);
        mIv = (ImageView) mRootView.findViewById(R.id.iv);
        mTv = (TextView) mRootView.findViewById(R.id.tv);
        rlEmpty.setVisibility(View.GONE);

    }

    private void getdata() {
        HomeAnnouncementBeans = new ArrayList<>();
    }

    private void assignViews() {
        mRv = (RecyclerView) mRootView.findViewById(R.id.rv);
    }

    private void setListe() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        announcementAdapter = new AnnouncementAdapter(getContext(), HomeAnnouncementBeans, R.layout.item_announcement);
        mRv.setAdapter(announcementAdapter);
        announcementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps that FastClickUtils reports as fast are ignored, and of the child views
                // only R.id.root is handled.
                if (!FastClickUtils.isFastClick())
                    switch (view.getId()) {
                        case R.id.root:
                            setPosition(position);
                            writeMessagePresenter.getidnotice(HomeAnnouncementBeans.get(position).getId());
                            break;
                    }

            }
        });
    }

    @Override
    public void getnotice(Anouncment anouncment) {
        // A null or empty response adds nothing and leaves page unchanged, so the next load-more
        // asks for the same page again.
        if (anouncment != null && anouncment.getList().size() > 0) {
            rlEmpty.setVisibility(View.GONE);
            // Page 1 means a first load or a refresh, so the old rows are cleared; other pages
            // append. Example: the first response fills the rows and page becomes 2, load-more
            // requests 2 and appends, then refresh resets page to 1 and the next response replaces
            // all rows.
            if (page == 1) {
                HomeAnnouncementBeans.clear();
            }
            for (Anouncment.ListBean listBean : anouncment.getList()) {
                HomeAnnouncementBeans.add(new HomeAnnouncementBean(listBean.getId(), listBean.getOnread() + "", listBean.getTitle(), listBean.getAddtime(), listBean.getOnread() == 0));
            }
            announcementAdapter.notifyDataSetChanged();
            if (anouncment.getList().size() > 0) {
                page++;
            }
        }
        // The empty view shows only when no rows are held at all, so an empty load-more response
        // keeps the rows already shown. State 0 from HttpNetworkUtil picks the error icon and
        // text; any other state picks the no-data icon and text.
        if (HomeAnnouncementBeans.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }

        }
        rlRefresh.finishLoadMore();
        rlRefresh.finishRefresh();

    }

    @Override
    public void getidnotice(AnnouncementDetails announcementDetails) {
        if (announcementDetails != null) {
            // Uses the position stored by the click handler. The row is updated and redrawn before
            // the details activity starts with the row id and the details as extras.
            HomeAnnouncementBean homeAnnouncementBean = HomeAnnouncementBeans.get(getPosition());
            homeAnnouncementBean.setIsshow(false);
            HomeAnnouncementBeans.set(getPosition(), homeAnnouncementBean);
            announcementAdapter.notifyDataSetChanged();
            Intent baseMoneyIntent = new Intent(getActivity(), AnnouncementDetailsActivity.class);
            baseMoneyIntent.putExtra("id", homeAnnouncementBean.getId());
            baseMoneyIntent.putExtra("announcementDetails", announcementDetails);
            startActivity(baseMoneyIntent);
        }

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void initView(View view) {
        this.mRootView = view;
        // Order matters here. The list must exist before setListe hands it to the adapter, the
        // empty-view widgets must be found before any getnotice callback, and the presenter must
        // exist before the listeners and the first request use it.
        getdata();
        assignTilieViews();
        assignViews();
        setListe();
        writeMessagePresenter = new AnnouncementPresenter(getActivity(), this);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                writeMessagePresenter.getnotice(page);
            }
        });

        // 加载更多
        rlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                writeMessagePresenter.getnotice(page);
            }
        });
        writeMessagePresenter.getnotice(page);
    }

    @Override
    public void concealDialog() {
    }

    @Override
    public void showDialog() {

    }
}
