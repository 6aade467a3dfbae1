/*
 * Shows the images of one project or evaluation meeting as a horizontal strip with a large
 * preview, and lets the user save or share the selected image. onCreate reads the "jump" extra and
 * builds the views and the adapter around the shared shareProjects list. It then asks
 * HomeActivityPresenter for the image list, and pull-to-refresh repeats that request. The list
 * arrives in get_project_img_list, which refills shareProjects, selects the first image and loads
 * it into the preview. The download and share buttons check storage permission and call
 * downloadThePictures, which uses the adapter's selected index to pick the image, fetches it into
 * external storage if it is not there yet, and then shows a share dialog or a toast.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhq.utils.app.FastClickUtils;
import com.zhq.utils.permission.PermissionUtil;
import com.zhq.utils.permission.PermissionsActivity;
import com.zhq.view.RoundLayout;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ShareProjectAdapter;
import io.dcloud.UNI3203B04.bean.ShareProject;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.presenter.HomeActivityPresenter;
import io.dcloud.UNI3203B04.utils.DownloadPicturesUtil;
import io.dcloud.UNI3203B04.utils.ShareDialogUtils;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;
import io.dcloud.UNI3203B04.widget.lagerImage.LargeImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;
import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

/**
  * 功能描述:分享项目
  *
  */
public class ShareProjectActivity extends HomeBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRight;
    /**
     * Value of the "jump" intent extra. Only "品鉴会" and "自由行" send an image request; any other
     * value sends none.
     */
    private String jump;
    private RecyclerView mRvSelectComments;
    ShareProjectAdapter shareProjectAdapter;
    /**
     * The adapter is given this same list, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<ShareProject> shareProjects;//项目图片列表
    private Button mBtnDownload;
    private Button mBtnShare;
    private LargeImageView mLicIv;

    private SmartRefreshLayout rlRefresh; //刷新
    private RelativeLayout rlEmpty; //空数据布局
    private ImageView mIv;
    private TextView mTv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_project);

        // Kept local because the refresh listener below captures it.
        HomeActivityPresenter homeActivityPresenter = new HomeActivityPresenter(this, this);
        // Must run before setlisten, because the adapter is built around the shareProjects list
        // that getdata creates.
        getdata();
        assignViews();

        setlisten();

        rlRefresh = (SmartRefreshLayout) findViewById(R.id.rlRefresh);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        mIv = (ImageView) findViewById(R.id.iv);
        mTv = (TextView) findViewById(R.id.tv);
        // The empty layout starts hidden and is shown only by get_project_img_list when no image
        // is present.
        rlEmpty.setVisibility(View.GONE);
        //刷新
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Picks the request by the jump extra, the same way as the initial load below; the
                // list callback ends the refresh animation.
                switch (jump) {
                    case "品鉴会":
                        homeActivityPresenter.get_evaluation_meeting_img_list(HomeRequestField.getUserId(ShareProjectActivity.this),
                                HomeRequestField.getevaluationMeetingId(ShareProjectActivity.this));
                        break;
                    case "自由行":
                        //获取项目图片列表
                        homeActivityPresenter.get_project_img_list(HomeRequestField.getUserId(ShareProjectActivity.this),
                                HomeRequestField.getProjectId(ShareProjectActivity.this));
                        break;
                }
            }
        });


        // Initial load, with the same two cases as pull-to-refresh.
        switch (jump) {
            case "品鉴会":
                homeActivityPresenter.get_evaluation_meeting_img_list(HomeRequestField.getUserId(ShareProjectActivity.this),
                        HomeRequestField.getevaluationMeetingId(ShareProjectActivity.this));
                break;
            case "自由行":
                //获取项目图片列表
                homeActivityPresenter.get_project_img_list(HomeRequestField.getUserId(this),
                        HomeRequestField.getProjectId(this));
                break;
        }
    }


    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void concealDialog() {
        hideLoading();
    }


    @Override
    public void get_project_img_list(List<io.dcloud.UNI3203B04.request.entity.ShareProject> commentsBean) {
        if (commentsBean != null) {
            rlEmpty.setVisibility(View.GONE);
            shareProjects.clear();
            for (io.dcloud.UNI3203B04.request.entity.ShareProject img : commentsBean) {
                shareProjects.add(new ShareProject(img.getUrl()));
            }
            // The first image becomes both the preview and the selected item, so a save or share
            // right after loading uses it.
            if (shareProjects.size() > 0) {
                //加载图片
                Glide
                        .with(this)
                        .asBitmap()
                        .load(shareProjects.get(0).getPic())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mLicIv.setImage(resource);
                            }
                        });
            }
            // -1 marks that nothing is selected, and downloadThePictures refuses to continue in
            // that case.
            shareProjectAdapter.setSelected(shareProjects.size() > 0 ? 0 : -1);
            shareProjectAdapter.notifyDataSetChanged();
        }
        // Also runs for a null response, so an empty or missing result shows the empty layout.
        if (shareProjects.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            int i = HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext());
            // A network state of 0 shows the load-error icon and text; any other state shows the
            // no-content variant.
            if (i == 0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }

        // Called on every result, empty or not, so the pull-to-refresh indicator always stops.
        rlRefresh.finishRefresh();
    }

    /*
     * 初始化获取数据
     */
    private void getdata() {
        // Decides which image list onCreate and the refresh listener request.
        jump = getIntent().getStringExtra("jump");
        shareProjects = new ArrayList<>();
    }


    //初始化一些View
    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvRight = (ImageView) findViewById(R.id.iv_right);

        mTvTitle.setText("分享项目");
        mIvBack.setOnClickListener(this);

        RoundLayout root = (RoundLayout) findViewById(R.id.root);

        root.setRadius(15);


        mRvSelectComments = (RecyclerView) findViewById(R.id.rv);
        //大图显示

        mLicIv = (LargeImageView) findViewById(R.id.liv_iv);
        mBtnDownload = (Button) findViewById(R.id.btn_download);
        mBtnDownload.setOnClickListener(this);
        mBtnShare = (Button) findViewById(R.id.btn_share);
        mBtnShare.setOnClickListener(this);
    }

    //图片列表及点击事件监听
    private void setlisten() {

        // A grid with one span in horizontal orientation lays the thumbnails out as a single
        // scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSelectComments.setLayoutManager(gridLayoutManager);
        shareProjectAdapter = new ShareProjectAdapter(this, shareProjects, R.layout.item_share_project);
        mRvSelectComments.setAdapter(shareProjectAdapter);
        // Tapping a thumbnail reloads the preview from that item's URL. The index that
        // downloadThePictures uses comes from the adapter's getSelected, not from this callback.
        shareProjectAdapter.setShareProjectAdapterI(new ShareProjectAdapter.ShareProjectAdapterI() {
            @Override
            public void onItemOclick(int position) {
                // Loaded as a Bitmap into a SimpleTarget so the decoded image can be passed to
                // LargeImageView.setImage.
                Glide
                        .with(ShareProjectActivity.this)
                        .asBitmap()
                        .load(shareProjects.get(position).getPic())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mLicIv.setImage(resource);
                            }
                        });
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Drops taps that FastClickUtils reports as too quick after the previous one, so a double
        // tap does not start two downloads or dialogs.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_download:
                //权限验证
                Boolean aBoolean = setPermission(ShareProjectActivity.this, new String[][]{PermissionUtil.STORAGE}).applyForPermission();
                setPermissionsActivityI(new PermissionsActivity.PermissionsActivityI() {
                    @Override
                    public void results(boolean success) {
                        if (success) {
                            downloadThePictures(false);
                        }
                    }
                });
                if (aBoolean) {
                    // false means save to storage and show a toast instead of opening the share
                    // dialog.
                    downloadThePictures(false);
                }

                break;
            case R.id.btn_share:
                // Same flow as the download button, but with isShare true, so a share dialog opens
                // once the file is on disk.
                Boolean aBoolean2 = setPermission(ShareProjectActivity.this, new String[][]{PermissionUtil.STORAGE}).applyForPermission();
                setPermissionsActivityI(new PermissionsActivity.PermissionsActivityI() {
                    @Override
                    public void results(boolean success) {
                        if (success) {
                            downloadThePictures(true);
                        }
                    }
                });
                if (aBoolean2) {
                    downloadThePictures(true);
                }

                break;
        }
    }


    /* *     * 使用系统当前时间戳作为照片的名称     *     * @return     */    
    public File createPublicImageFile() {        
        File path = new File(Environment.getExternalStorageDirectory() + "/fth");        
        if (!path.exists()) {            
    path.mkdir();        
        }        
            String timeStamp = System.currentTimeMillis() + ".jpg";        
                return new File(path, timeStamp);    
    }

    /* *     * 图片下载到本地并刷新     *     * @param isShare 是否分享     */    
    
    private void downloadThePictures(final boolean isShare) {
        // -1 is the adapter's "nothing selected" value, which is set when the list is empty.
        if (shareProjectAdapter.getSelected() == -1) {
            ToastUtils.show("请选择图片");
            return;
        }
        String pic = shareProjects.get(shareProjectAdapter.getSelected()).getPic();

        LoggerUtil.i("图片URI：" + pic);
        LoggerUtil.i("图片URI：" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/fth/imgs");

        try {
            //判断文件是否存在
            File fileParm = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fth/imgs" + "/" + DownloadPicturesUtil.splitFileName(pic)[1]);
            if (!fileParm.exists()) {

                DownloadPicturesUtil downloadPicturesUtil = new DownloadPicturesUtil();
                downloadPicturesUtil.setSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fth/imgs");
                // Downloads through the callbacks below. What the user sees next (the share dialog
                // or the success toast) is produced only in finishDownload.
                downloadPicturesUtil.download(pic, DownloadPicturesUtil.splitFileName(pic)[1].replace("/", ""), new DownloadPicturesUtil.DownloadI() {
                    @Override
                    public void startDownload(long sumSize) {
                        LoggerUtil.i("开始下载：总数=" + sumSize);
                    }

                    @Override
                    public void scheduleMonitoring(double sum) {
                        LoggerUtil.i("进度条：" + sum);
                    }

                    @Override
                    public void finishDownload() {
                        LoggerUtil.i("结束下载");
                        // The share dialog receives fileParm (the path checked above) and the
                        // "title" intent extra.
                        if (isShare) {
                            ShareDialogUtils.showDialogNOpic(ShareProjectActivity.this, "", fileParm
                                    , "", getIntent().getStringExtra("title"));
                        } else {
                            ToastUtils.show(getContext(), "图片保存成功");
                        }
                    }
                });
            } else {
                // The file is already on disk, so it is shared directly or reported as saved.
                if (isShare) {
                    ShareDialogUtils.showDialogNOpic(ShareProjectActivity.this, "", fileParm
                            , "", getIntent().getStringExtra("title"));
                } else {
                    ToastUtils.show("图片已保存！");
                }
            }

            //刷新
            HttpUtils.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fth/imgs" + "/" + DownloadPicturesUtil.splitFileName(pic)[1]))));
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are shown to the user only when saving; a failed share only prints the stack
            // trace.
            if (!isShare) {
                ToastUtils.show("图片保存失败！");
            }
        }
    }
}
