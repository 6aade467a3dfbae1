/*
 * Shows a paged list of projects in a fragment, loaded through a presenter that calls back into
 * selectprojectpage. onCreateView starts the first request and then builds the RecyclerView,
 * adapter and empty view. refresh, load-more and the callback all share the mPage counter, which
 * the callback advances after each non-null page. Tapping an item stores its project id, then
 * either opens a detail screen or writes a share logo to external storage and opens a share
 * dialog.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhq.utils.app.FastClickUtils;
import com.zhq.utils.view.BitmapUtil;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.PickItemAdapter;
import io.dcloud.UNI3203B04.bean.PickItemBean;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.HomeActivityContract;
import io.dcloud.UNI3203B04.request.entity.Selectprojectpage;
import io.dcloud.UNI3203B04.request.entity.Selectslideshow;
import io.dcloud.UNI3203B04.request.entity.ShareProject;
import io.dcloud.UNI3203B04.request.presenter.HomeActivityPresenter;
import io.dcloud.UNI3203B04.utils.ShareDialogUtils;
import io.dcloud.UNI3203B04.view.activity.ProjectDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

public class FreeTravelFrament extends Fragment implements HomeActivityContract.View {
    private RecyclerView mRecyclerview;
    private PickItemAdapter pullToRefreshAdapter;
    private List<PickItemBean> pickItemBeans = new ArrayList<>();
    private HomeActivityPresenter homeActivityPresenter;
    private View view;
    /**
     * Next page to request. It starts at 1, refresh resets it, and the callback raises it after
     * each non-null response, so page 1 always means a fresh list.
     */
    private int mPage = 1;
    private ImageView mIv;
    private TextView mTv;
    /**
     * Handler on the looper of the thread that creates the fragment, used only to delay the
     * load-more failure state.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        view = View.inflate(getActivity(), R.layout.fragment_home_tasting, null);
        // getdata runs before assignViews, so the presenter already exists when the load-more
        // listener is registered.
        getdata();
        assignViews();
        return view;
    }

    /**
     * Resetting to page 1 makes the callback clear and replace the list instead of appending. The
     * presenter is created in onCreateView, so this needs the view to have been built first.
     */
    public void refresh() {
        mPage = 1;
        homeActivityPresenter.selectprojectpage(HomeRequestField.getUserId(getActivity()), mPage);
    }

    private void getdata() {
        // The adapter built in assignViews and the callback both use this one list instance, so
        // items the callback adds show up in the adapter.
        pickItemBeans = new ArrayList<>();
        homeActivityPresenter = new HomeActivityPresenter(getActivity(), this);
        homeActivityPresenter.selectprojectpage(HomeRequestField.getUserId(getActivity()), mPage);
    }

    private void assignViews() {
        mRecyclerview = (RecyclerView) view.findViewById(R.id.rv);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToRefreshAdapter = new PickItemAdapter(R.layout.item_home_pick, pickItemBeans);
        mRecyclerview.setAdapter(pullToRefreshAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_home_list_layout, null);
        mIv = emptyView.findViewById(R.id.iv);
        mTv = emptyView.findViewById(R.id.tv);
        // Sets the empty view's icon and text from the current network state before any data
        // arrives.
        failureShow();
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pullToRefreshAdapter.setEmptyView(emptyView);
        pullToRefreshAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No increment here, because mPage already points at the next page after the
                // previous callback advanced it.
                homeActivityPresenter.selectprojectpage(HomeRequestField.getUserId(getActivity()), mPage);

            }
        });


        pullToRefreshAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtils flags as too fast are ignored.
                if (!FastClickUtils.isFastClick()) {

                    switch (view.getId()) {
                        case R.id.root:
                            // Both branches store the tapped project's id through HomeRequestField
                            // before acting.
                            HomeRequestField.setProjectId(getActivity(), pickItemBeans.get(position).getProjectId());
                            Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                            intent.putExtra("pickItemBean", pickItemBeans.get(position));
                            startActivity(intent);
                            break;

                        case R.id.tv_share:
                            HomeRequestField.setProjectId(getActivity(), pickItemBeans.get(position).getProjectId());

                            // Each share tap writes the logo bitmap to a new timestamped file. The
                            // link appends type=1, the user id and the project id, for example
                            // user 7 and project 42 give "type=1&uid=7&id=42".
                            Bitmap bitmap = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.ico_share_logo))).getBitmap();
                            File inputImgFile = createPublicImageFile();
                            BitmapUtil.bitmap2File(bitmap, inputImgFile);
                            ShareDialogUtils.showDialog(getActivity(), pickItemBeans.get(position).getContent(), inputImgFile.getAbsolutePath(),
                                    HomeUrlConfig.get_project_share + "type=1&uid=" + HomeRequestField.getUserId(getContext()) + "&id=" + pickItemBeans.get(position).getProjectId(), pickItemBeans.get(position).getTitle());

                            break;


                    }

                }
            }
        });

    }
    /**
     * mkdir creates only the one "fth" folder under the external storage root. Only a path is
     * returned, named from the current milliseconds, such as "12345.jpg". The file itself is
     * written later by the caller.
     */
    public File createPublicImageFile() {
        File privatePictureDir = new File(Environment.getExternalStorageDirectory()+"/fth");
        if(!privatePictureDir.exists()){
            privatePictureDir.mkdir();
        }

        String timeStamp = System.currentTimeMillis()+ ".jpg";
        return  new File(privatePictureDir, timeStamp);
    }

    /**
     * Empty, so the fragment shows no loading indicator while the presenter is working.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void concealDialog() {

    }

    /**
     * Slideshow results are not used by this fragment.
     */
    @Override
    public void selectslideshow(List<Selectslideshow> selectslideshows) {

    }

    /**
     * A null list means the request failed. A non-null list holds one page of projects.
     */
    @Override
    public void selectprojectpage(List<Selectprojectpage> selectprojectpages) {
        if (selectprojectpages != null) {
            // Clearing on page 1 makes a refresh replace the old items rather than add to them.
            if (mPage == 1) {
                pickItemBeans.clear();
            }
            for (int i = 0; i < selectprojectpages.size(); i++) {
                Selectprojectpage bean = selectprojectpages.get(i);
                pickItemBeans.add(new PickItemBean(bean.getId(), bean.getImg(), bean.getName(), bean.getSelling_points(), bean.getOldandnewcontent(), bean.getDistributioncontent(), bean.getRecommend(),bean.getReception_process()));
            }

            // For page 1 the list is set anew instead of notified. This rebinds the list and
            // its empty view after a refresh, and opens load-more again after an end.
            if (mPage == 1) {
                pullToRefreshAdapter.setNewData(pickItemBeans);

            } else {
                pullToRefreshAdapter.notifyDataSetChanged();
                // Fewer than 10 items is taken as the last page. For example, 7 items calls
                // loadMoreEnd and stops further requests, while 10 calls loadMoreComplete and
                // allows the next page.
                if (selectprojectpages.size() < 10) {
                    pullToRefreshAdapter.loadMoreEnd();
                } else {
                    pullToRefreshAdapter.loadMoreComplete();
                }
            }
            // The page only advances on success, so a failed load-more asks for the same page
            // again.
            mPage++;
        } else {
            // The load-more failure state appears 1.5 seconds later, and mPage stays unchanged.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshAdapter.loadMoreFail();
                }
            }, 1500);
        }
        try {
            // If the list is still empty after either outcome, the empty view is updated to match
            // the current network state.
            if (pickItemBeans.size() == 0) {
                failureShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A network state of 0 shows the error icon with "加载失败". Any other state shows the no-data
     * icon with "暂无内容". The null check skips this when called before assignViews has set mTv and
     * mIv.
     */
    public void failureShow() {
        //0-无网络
        if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
            if (mTv != null) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            }
        } else {
            if (mTv != null) {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }
    }

    /**
     * Share image results are not used by this fragment.
     */
    @Override
    public void get_project_img_list(List<ShareProject> shareProjects) {

    }
}
