/*
 * Runs a screen for writing and publishing a work log. The log has a required summary and plan, an
 * optional experience note, up to nine images and a visibility setting. Images live in mImgsList:
 * flag 1 entries hold picked local paths, and a flag 2 entry is the trailing add tile, present
 * only while fewer than nine images are held. On commit the text is checked; if images exist the
 * presenter uploads them first and publishes from setImgsPath, otherwise it publishes at once with
 * an empty image string. A successful publish posts a FollowOrPublishEvent and closes the screen,
 * and mState carries the visibility chosen in the popup into every publish call.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhq.utils.app.NetUtil;
import com.zyyoona7.popup.EasyPopup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.DynamicPublishImgRvAdapter;
import io.dcloud.UNI3203B04.bean.DyPublishImgBean;
import io.dcloud.UNI3203B04.eventbus.FollowOrPublishEvent;
import io.dcloud.UNI3203B04.iView.IDyPublishView;
import io.dcloud.UNI3203B04.presenter.DyPublishPresenter;
import io.dcloud.UNI3203B04.utils.DyDateUtil;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.customview.DynamicPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * The API 23 requirement matches View.setOnScrollChangeListener, which this activity registers
 * itself with to track the scroll offset.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class DynamicPublishLogActivity extends BaseActivity implements IDyPublishView, View.OnScrollChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.et_summary)
    EditText etSummary;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.et_plan)
    EditText etPlan;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.et_experience)
    EditText etExperience;
    @BindView(R.id.rcv_imgs)
    RecyclerView rcvImgs;
    @BindView(R.id.rl_who_can_see)
    RelativeLayout rlWhoCanSee;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_workmate_can_see_or_not)
    TextView tvWorkmateCanSeeOrNot;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScrollView;
    /**
     * Backs the three-column image grid; order matters because the add tile (path "2", flag 2) is
     * kept as the last entry.
     */
    private ArrayList<DyPublishImgBean> mImgsList;
    private DynamicPublishImgRvAdapter mRvAdapter;
    private Unbinder mBinderKnife;
    /**
     * mState is the visibility value sent with each publish (1 by default, 2 after choosing the
     * other popup option); mScrollY is the latest vertical scroll offset; mTotalImgSum counts
     * picked images and caps the picker at 9 minus this count.
     */
    private int mState = 1, mScrollY, mTotalImgSum = 0;
    private ArrayList<String> mImgsPathList;
    /**
     * Captured in doCommit and read again in setImgsPath, so the publish after an asynchronous
     * upload uses the text as it was at commit time.
     */
    private String mExperi, mSummary, mPlan;
    private DyPublishPresenter mPresenter;
    private EasyPopup mEasyPop;
    private java.util.Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_publish_log);
        // Binding must come first because every init step below touches the bound views; the
        // returned Unbinder is released in onDestroy.
        mBinderKnife = ButterKnife.bind(this);
        mPresenter = new DyPublishPresenter(this);
        initView();
        // Must run before initListener, which reads the adapter's empty view and sets its child
        // click listener.
        initRecycler();
        initListener();
        setEditTextListener();
    }

    private long mStartTime, mEndTime;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setEditTextListener() {
        // The number passed only selects which field's length warning the watcher shows.
        etSummary.addTextChangedListener(new MyTextWatch(1));
        etPlan.addTextChangedListener(new MyTextWatch(2));
        etExperience.addTextChangedListener(new MyTextWatch(3));
        nsvScrollView.setOnScrollChangeListener(this);
    }

    private void initListener() {
        // The empty view is what the grid shows before any image is picked, so tapping it starts
        // the same permission-then-picker path as the add tile.
        mRvAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAlbumPermissions();
            }
        });
        mRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img_plus:
                        getAlbumPermissions();
                        break;
                    // Removes the tapped entry and decrements the count, then restores the add
                    // tile if none is present; e.g. with nine images there is no tile, and
                    // deleting one leaves eight images plus a tile.
                    case R.id.iv_del:
                        mImgsList.remove(position);
                        mTotalImgSum -= 1;
                        if (!hasPlus()) {
                            mImgsList.add(mImgsList.size(), new DyPublishImgBean("2", 2));
                        }
                        mRvAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * True when any entry carries flag 2, i.e. the add tile is already in the list.
     */
    private boolean hasPlus() {
        for (int i = 0; i < mImgsList.size(); i++) {
            if (mImgsList.get(i).getFlag() == 2)
                return true;
        }
        return false;
    }

    private void initRecycler() {
        mImgsList = new ArrayList<>();
        // Three columns, so nine images fill exactly three rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvImgs.setLayoutManager(manager);
        mRvAdapter = new DynamicPublishImgRvAdapter(mImgsList);
        rcvImgs.setAdapter(mRvAdapter);
        // The empty layout is registered against the same RecyclerView the adapter is attached to,
        // and initListener later fetches it to attach a click handler.
        mRvAdapter.setEmptyView(R.layout.item_rv_dynamic_publish_img_empty, rcvImgs);
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.app_dynamic_pop_publish_log));
        tvRight.setVisibility(View.VISIBLE);
        // The date label is fixed from the clock at creation time and is not refreshed.
        tvDate.setText(DyDateUtil.getTodayDate(System.currentTimeMillis()));
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_who_can_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                doCommit();
                break;
            case R.id.rl_who_can_see:
                showWhoCanSeeDialog();
                break;
        }
    }

    /**
     * Checks run in order: connectivity, a non-empty trimmed summary, a non-empty trimmed plan;
     * the experience note may be empty. The first failure shows a toast and stops the commit.
     */
    private void doCommit() {
        if (!isNetOk()) return;
        mSummary = etSummary.getText().toString().trim();
        if (TextUtils.isEmpty(mSummary)) {
            ToastUtils.showToast("工作总结不得为空");
            return;
        }
        mPlan = etPlan.getText().toString().trim();
        if (TextUtils.isEmpty(mPlan)) {
            ToastUtils.showToast("工作计划不得为空");
            return;
        }
        mExperi = etExperience.getText().toString().trim();
        // Rebuilds mImgsPathList from flag 1 entries only, so the add tile never reaches the
        // upload.
        getImgsPathList();
        if (mImgsPathList != null && mImgsPathList.size() > 0) {
            mPresenter.sendImgsToQiniu(this, mImgsPathList);
            // Starts a 15-second check on the loading state once the upload has been handed to the
            // presenter.
            startTimeClock();
        } else {
            // With no images, the log is published immediately with an empty image path string.
            mPresenter.publishLog(mExperi, mPlan, "", mState, mSummary);
        }
    }

    /**
     * 图片倒计时15s
     */
    private void startTimeClock() {
        // The delayed task runs 15 000 ms later; if customDialog is still showing by then it is
        // hidden and a poor-network toast appears, otherwise nothing happens.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog != null && customDialog.isShowing()) {
                            hideLoading();
                            ToastUtils.showToast("当前网络状态不佳！");
                        }
                    }
                });
            }
        }, 15 * 1000);

    }

    private boolean isNetOk() {
        if (!NetUtil.isConnected(getContext())) {
            com.zhq.utils.app.ToastUtils.show(getResources().getString(R.string.app_dynamic_common_net_disconnect));
            return false;
        }
        return true;
    }

    /*
               收集已选图片的本地路径
     */
    private void getImgsPathList() {
        // Always starts from a fresh list, so repeated commits do not accumulate paths, and the
        // list is left empty when there are no entries.
        mImgsPathList = new ArrayList<>();
        if (mImgsList == null || mImgsList.size() <= 0)
            return;
        for (int i = 0; i < mImgsList.size(); i++) {
            if (mImgsList.get(i).getFlag() == 1) {
                mImgsPathList.add(mImgsList.get(i).getPath());
            }
        }
    }

    /*
              获取相机读取存储的权限
     */
    private void getAlbumPermissions() {
        // Request code 101 links this request to the @PermissionSuccess and @PermissionFail
        // methods below; the system result reaches them through onRequestPermissionsResult.
        PermissionGen.with(this)
                .addRequestCode(101)
                .permissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    /**
     * Invoked for request code 101 when the permissions are granted; it opens the picker.
     */
    @PermissionSuccess(requestCode = 101)
    public void doOpenAlbum() {
        openAlbum();
    }

    @PermissionFail(requestCode = 101)
    public void doFailOpenAlbum() {
        // On refusal, an alert offers a shortcut to the app's settings page so the permission can
        // be granted there.
        showAlert("发送图片需要读取本地存储的权限，请点击【去授权】打开相应权限！");
    }

    private void openAlbum() {
        // The selection limit is what is left of nine; e.g. with four images already picked, up to
        // five more can be chosen. The result returns to onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//单独显示image
                .maxSelectNum(9 - mTotalImgSum)              // 最大图片选择数量 int
                .minSelectNum(1)                         // 最小选择数量 int
                .previewImage(true)                      // 是否可预览图片 true or false
                .isCamera(true)                          // 是否显示拍照按钮true or false
                .enableCrop(false)                       //剪裁
                .compress(true)                          // 是否压缩 true or false
                .withAspectRatio(1,1)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(188);                         //结果回调

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the picker's request code 188 changes the grid.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Drops the add tile before appending the new picks, so that it can be re-added at the
            // end afterwards.
            if (mImgsList != null && mImgsList.size() > 0) {
                for (int j = 0; j < mImgsList.size(); j++) {
                    if (mImgsList.get(j).getFlag() == 2)
                        mImgsList.remove(j);
                }
            }

            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // The count grows by the full number of returned items, before the nine-entry cap
            // below is applied.
            mTotalImgSum += localMedia.size();
            for (int i = 0; i < localMedia.size(); i++) {
                // Hard cap of nine grid entries: once reached, the remaining picks are skipped and
                // a toast is shown.
                if (mImgsList.size() >= 9) {
                    ToastUtils.showToast("最多只能选择9张图片哦");
                    break;
                }
                String path = localMedia.get(i).getPath();
                mImgsList.add(new DyPublishImgBean(path, 1));
            }
            // The add tile is re-added only below nine entries; e.g. three existing plus six new
            // gives nine, so no tile appears.
            if (mImgsList != null && mImgsList.size() < 9)
                mImgsList.add(mImgsList.size(), new DyPublishImgBean("2", 2));
            mRvAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The dialog cannot be dismissed by tapping outside it. The positive button opens this
     * package's details page in system settings, built from a "package" URI.
     */
    private void showAlert(String tips) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(tips)
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen so that it can call the annotated success or failure
        // method for code 101.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void showWhoCanSeeDialog() {
        // The arrow points up while the popup is open; the dismiss listener in setListener turns
        // it back down.
        mIvArrow.setImageResource(R.mipmap.icon_arrow_up);
        mEasyPop = DynamicPopWindow.getPop(getContext(), R.layout.pop_dynamic_publish_who_can_see);
        // If the content is scrolled less than twice the popup's height, it scrolls to twice that
        // height plus 100; e.g. with a height of 150 and mScrollY 120, it scrolls to 400.
        if (mScrollY < mEasyPop.getHeight() * 2) {
            nsvScrollView.scrollTo(0, mEasyPop.getHeight() * 2 + 100);
        }
        //xOff（x轴方向上的偏移，以像素为单位）yOff（y 轴方向上的偏移，以像素为单位）
        mEasyPop.showAtAnchorView(mIvArrow,
                2,
                4,
                0,                     //x 轴方向上的偏移，以像素为单位。
                0);                     //y 轴方向上的偏移，以像素为单位
        // A new popup is obtained on every open, so its listeners must be attached again each
        // time.
        setListener();
    }

    private void setListener() {
        // This option sets visibility 2 and the matching label; the other option sets 1. Both
        // close the popup.
        mEasyPop.findViewById(R.id.tv_publish_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mState = 2;
                tvWorkmateCanSeeOrNot.setText(getResources().getString(R.string.app_dynamic_publish_workmate_can_not_see));
                mEasyPop.dismiss();
            }
        });
        mEasyPop.findViewById(R.id.tv_publish_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mState = 1;
                tvWorkmateCanSeeOrNot.setText(getResources().getString(R.string.app_dynamic_publish_workmate_can_see));
                mEasyPop.dismiss();
            }
        });
        mEasyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvArrow.setImageResource(R.mipmap.icon_arrow_down);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings once the activity is destroyed.
        mBinderKnife.unbind();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void setImgsPath(String imgsPath) {
        // Called with the path string the presenter returns after uploading the images; the
        // publish then uses the text stored in doCommit.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mPresenter.publishLog(mExperi, mPlan, imgsPath, mState, mSummary);
    }

    @Override
    public void setUploadError(String error, int imgSum) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        ToastUtils.showToast("图片上传失败张数为：" + imgSum);
    }

    @Override
    public void publishSuc(String msg) {
        ToastUtils.showToast(msg);
        // The event with true tells other screens that something was published before this one
        // closes.
        EventBus.getDefault().post(new FollowOrPublishEvent(true));
        finish();
    }

    @Override
    public void publishErr(String err) {
        ToastUtils.showToast("发布失败:" + err);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Keeps only the latest vertical offset, which showWhoCanSeeDialog reads.
        mScrollY = scrollY;
    }


    /**
     * Watches one input field: flag 1 is the summary, 2 the plan and 3 the experience note. On
     * every change at or past 200 characters it shows that field's limit toast; it does not stop
     * further input.
     */
    class MyTextWatch implements TextWatcher {

        private int flag;

        public MyTextWatch(int flag) {
            this.flag = flag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (flag == 1 && s.length() >= 200) {
                ToastUtils.showToast("工作总结最多输入200字");
            }
            if (flag == 2 && s.length() >= 200) {
                ToastUtils.showToast("工作计划最多输入200字");
            }
            if (flag == 3 && s.length() >= 200) {
                ToastUtils.showToast("工作心得体会最多输入200字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
