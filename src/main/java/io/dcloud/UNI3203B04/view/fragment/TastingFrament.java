/*
 * Shows a paged list of tasting events for the current user; each row can be shared or opened as a
 * web page. onCreateView inflates the layout, asks the presenter for page 1, then builds the list.
 * The presenter replies through appselecttaseing, which turns each Tasting record into a
 * TastingBean row and advances mPage. Load-more and refresh send the same request with mPage, so
 * it holds the next page to fetch. The empty view shows an error picture when offline and a
 * no-content picture otherwise.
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
import io.dcloud.UNI3203B04.adapter.EvaluationMeetingAdapter;
import io.dcloud.UNI3203B04.bean.TastingBean;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.TastingContract;
import io.dcloud.UNI3203B04.request.entity.PackageInfo;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.request.entity.Tasting;
import io.dcloud.UNI3203B04.request.presenter.TastingPresenter;
import io.dcloud.UNI3203B04.utils.ShareDialogUtils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.H5TastingActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

/**
 * 试吃列表
 */
public class TastingFrament extends Fragment implements TastingContract.View {
    private View view;
    private TastingPresenter tastingPresenter;
    /**
     * getdata replaces this list before assignViews gives it to the adapter, so the adapter and
     * this fragment share one list.
     */
    private List<TastingBean> tastingBeans = new ArrayList<>();
    private RecyclerView mRecyclerview;
    private EvaluationMeetingAdapter pullToRefreshAdapter;
    private int mPage = 1;
    private ImageView mIv;
    private TextView mTv;
    /**
     * Only used to delay the load-more failure display by 1.5 seconds.
     */
    private Handler handler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_home_tasting, null);
        // getdata must run before assignViews, because it creates the list the adapter is built
        // on.
        getdata();
        assignViews();
        return view;
    }

    /**
     * Goes back to page 1. The reply clears the rows and calls setNewData, so this needs
     * onCreateView to have created the presenter.
     */
    public void refresh(){
        mPage=1;
        tastingPresenter.appselecttaseing(HomeRequestField.getUserId(getActivity()),mPage);
    }


    private void getdata() {
        tastingBeans=new ArrayList<>();
        tastingPresenter = new TastingPresenter(getActivity(),this);
        tastingPresenter.appselecttaseing(HomeRequestField.getUserId(getActivity()),mPage);

    }


    private void assignViews() {
        mRecyclerview = (RecyclerView) view.findViewById(R.id.rv);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToRefreshAdapter = new EvaluationMeetingAdapter(R.layout.item_home_evaluation_meeting, tastingBeans);
        mRecyclerview.setAdapter(pullToRefreshAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_home_list_layout, null);
        mIv=(ImageView) emptyView.findViewById(R.id.iv);
        mTv=(TextView) emptyView.findViewById(R.id.tv);
        // mIv and mTv are set just above, so this picks the empty view's picture and text for the
        // current connectivity.
        failureShow();
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pullToRefreshAdapter.setEmptyView(emptyView);
        pullToRefreshAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            // The page is not changed here; a successful reply advances it, so after a failure the
            // same page is asked for again.
            tastingPresenter.appselecttaseing(HomeRequestField.getUserId(getActivity()),mPage);
            }
        });

        pullToRefreshAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that isFastClick reports as too quick are ignored.
                if (!FastClickUtils.isFastClick()){
                    switch (view.getId()){
                        case R.id.tv_share:
                            // Stores the project id, writes the logo bitmap to a new jpg on
                            // external storage so the dialog gets a file path, and builds the
                            // link. For example, uid 5 and id 12 give the base plus
                            // "uid=5&id=12&type=1".
                            HomeRequestField.setevaluationMeetingId(getActivity(),tastingBeans.get(position).getProjectId());
                            Bitmap bt = ((BitmapDrawable)getResources().getDrawable(R.mipmap.ico_share_logo)).getBitmap();
                            File croppedFile = createPublicImageFile();
                            BitmapUtil.bitmap2File(bt,croppedFile);
                            ShareDialogUtils.showEvaluationMeetingDialog(getActivity(),tastingBeans.get(position).getShareContent(),croppedFile.getAbsolutePath(), HomeUrlConfig.get_tasting_share+"uid="+HomeRequestField.getUserId(getContext())+"&id="+tastingBeans.get(position).getProjectId()+"&type=1",tastingBeans.get(position).getShareTitle());
                            break;
                        case R.id.root:
                            // When the network state is 0, a toast is shown instead of opening the
                            // page.
                            if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
                                ToastUtils.showToast("请检查您的网络设置");
                            } else {
                                Intent intent = new Intent(getActivity(), H5TastingActivity.class);
                                intent.putExtra("tastingBeans", (Serializable) tastingBeans.get(position));
                                intent.putExtra("title",tastingBeans.get(position).getTitle());
                                // The page address is the row's H5 uri followed by "?id=" and its
                                // project id.
                                intent.putExtra("url",tastingBeans.get(position).getH5Uri()+"?id="+tastingBeans.get(position).getProjectId());
                                startActivity(intent);

                            }
                            break;

                    }
                }
            }
        });
    }


    /**
     * Creates the "fth" folder under external storage if it is missing and returns a file named
     * from the current milliseconds plus ".jpg". The file itself is only written later by
     * bitmap2File, and two calls in the same millisecond get the same name.
     */
    public File createPublicImageFile() {
        File file = new File(Environment.getExternalStorageDirectory()+"/fth");
        if(!file.exists()){
            file.mkdir();
        }
        String imageFileName = System.currentTimeMillis()+".jpg";
        File image = new File(file,imageFileName);
        return image;
    }


    @Override
    public void appselecttaseing(List<Tasting> tastings) {

        if (tastings != null) {
            if (mPage == 1) {
                tastingBeans.clear();
            }

            for (int i = 0; i < tastings.size(); i++) {
                Tasting tasting=tastings.get(i);
                tastingBeans.add(new TastingBean(tasting.getId(), tasting.getAppimg(), tasting.getName(), tasting.getContent(), tasting.getSign_uptime(), tasting.getBegintime() + "-" + tasting.getEndtime(), tasting.getLink(), tasting.getShare_title(), tasting.getShare_content()));
            }
            if (mPage != 1) {
                pullToRefreshAdapter.notifyDataSetChanged();
                if (tastings.size() < 10) {
                    pullToRefreshAdapter.loadMoreEnd();
                } else {
                    pullToRefreshAdapter.loadMoreComplete();
                }
            } else {
                // On page 1 the list is set anew instead of notified, which redraws the whole
                // list and opens load-more again after an end.
                pullToRefreshAdapter.setNewData(tastingBeans);
            }
            mPage++;

        } else {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshAdapter.loadMoreFail();
                }
            }, 1500);
        }
        try {
            // After any reply, an empty list refreshes the empty view's picture against the
            // current connectivity.
            if (tastingBeans.size() == 0) {
                failureShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void appselecttaseingstatus(List<Tasting> tastings) {

    }

    @Override
    public void selecttaseingstatus(boolean isSuccess, String message) {

    }

    @Override
    public void selecttaseingcombo(List<PackageInfo> packageInfos) {

    }

    @Override
    public void saveorder(PlaceAnOrder packageInfos) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void failureShow() {
        // mTv is null until assignViews has run, so the check skips the update before the views
        // exist. mIv and mTv are always set together.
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
}
