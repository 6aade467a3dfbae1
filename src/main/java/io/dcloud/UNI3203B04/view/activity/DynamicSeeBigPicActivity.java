/*
 * Shows a list of image URLs as a swipeable pager of zoomable image views with a "current/total"
 * counter, and saves a long-pressed image to the album. onCreate reads the URL list, builds one
 * view per URL, attaches the adapter and then the page listener. A long press stores that image's
 * URL in mUrl and asks PermissionGen for storage access. On success, doSave reads mUrl, fetches
 * the bitmap through GlideUtil and writes it under a generated name. On refusal, a dialog offers
 * to open this app's settings. Result messages reach the UI thread through a main-looper Handler.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.DynamicSeeBigPicVpAdapter;
import io.dcloud.UNI3203B04.iView.IDyBigPicCallback;
import io.dcloud.UNI3203B04.utils.DyBitmapUtil;
import io.dcloud.UNI3203B04.utils.DyDateUtil;
import io.dcloud.UNI3203B04.utils.GlideUtil;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.customview.PinchImageView;

import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 *功能:查看大图
 */
public class DynamicSeeBigPicActivity extends BaseActivity {

    @BindView(R.id.vp_img)
    ViewPager vpImg;

    private ArrayList<PinchImageView> mImageViews;
    private ArrayList<String> mImgsList;

    private DynamicSeeBigPicVpAdapter mVpAdapter;

    private String mUrl;
    private Handler mHandler;

    @BindView(R.id.tv_num)
    TextView tvNum;

    private int mImgsSum;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_see_big_pic);
        ButterKnife.bind(this);
        // The handler is bound to the main looper, so showMsg can be called from any callback
        // thread and the toast still runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        getIntentData();
        setVpAdapter();
        setVpListener();
    }

    /**
     * 设置适配器监听
     */
    private void setVpListener() {
        vpImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so it is shifted by one: selecting the third of
                // five images (i = 2) shows "3/5".
                tvNum.setText((i + 1) + "/" + mImgsSum);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * 设置适配器
     */
    private void setVpAdapter() {
        // The adapter takes the views built in getIntentData, so getIntentData must run before
        // this in onCreate, or the list would still be null.
        mVpAdapter = new DynamicSeeBigPicVpAdapter(mImageViews, this);
        vpImg.setAdapter(mVpAdapter);
    }

    /**
     * 从上一页面获取数据
     */
    private void getIntentData() {
        mImageViews = new ArrayList<>();
        // The caller must put a string list under this key; size() is read right after without a
        // null check.
        mImgsList = getIntent().getStringArrayListExtra("dynamic_see_big_pic");

        mImgsSum = mImgsList.size();
        // The counter starts at "1/n" because the pager opens on the first page and onPageSelected
        // does not fire for that initial page.
        tvNum.setText("1/" + mImgsSum);

        for (int i = 0;i < mImgsList.size();i++) {
            PinchImageView imageView = new PinchImageView(this);
            Glide.with(DynamicSeeBigPicActivity.this).load(mImgsList.get(i)).into(imageView);
            // Only non-empty URLs get a long-press listener, so an empty entry still takes a page
            // but can never start a save.
            if(!TextUtils.isEmpty(mImgsList.get(i))) {
                imageView.setOnLongClickListener(new MyLongClickListener(i));
            }
            mImageViews.add(imageView);
        }
    }

    class MyLongClickListener implements View.OnLongClickListener{
        private int pos;
        public MyLongClickListener(int pos){
            this.pos = pos;
        }

        @Override
        public boolean onLongClick(View v) {
            // The URL is kept in a field because the save runs later, after the asynchronous
            // permission round-trip, and doSave reads it from there.
            mUrl = mImgsList.get(pos);
            getAlbumPermissions();
            return true;
        }
    }

    /**
     * 请求权限
     */
    private void getAlbumPermissions() {
        // Request code 101 links this request to the methods annotated with @PermissionSuccess and
        // @PermissionFail for 101 below.
        PermissionGen.with(DynamicSeeBigPicActivity.this)
                .addRequestCode(101)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * 存储权限获取成功
     */
    @PermissionSuccess(requestCode = 101)
    public void doOpenAlbum() {
        ToastUtils.showToastShort("图片正在存储中...");
        //保存图片到相册
        doSave();
    }

    /**
     * 保存图片到相册
     */
    private void doSave() {
        GlideUtil.getBitmap(mUrl, new IDyBigPicCallback() {
            @Override
            public void getBitmap(Bitmap bmp) {
                if (bmp != null) {
                    // The file name is the current time, three random letters, and the URL's
                    // extension from the last dot of its last path segment, so "a/b/c.jpg" keeps
                    // ".jpg"; a segment with no dot adds no extension.
                    String lastSegment = mUrl.substring(mUrl.lastIndexOf("/") + 1);
                    String ext = lastSegment.lastIndexOf(".") >= 0 ? lastSegment.substring(lastSegment.lastIndexOf(".")) : "";
                    // saveBitmap reports success as a boolean; either outcome is shown to the user
                    // through showMsg.
                    boolean isSuccess = DyBitmapUtil.saveBitmap(DyDateUtil.formatCurrentTime() + DyDateUtil.getRandomLetter(3) + ext, bmp, getContext());
                    if (isSuccess) {
                        showMsg("图片成功保存至相册");

                    } else {
                        showMsg("保存失败，请稍后重试");
                    }
                } else {
                    showMsg("保存失败，请稍后重试");
                }
            }

            @Override
            public void errorMsg(String msg) {
                // The error text from the bitmap fetch is appended to the failure message.
                showMsg("保存失败，请稍后重试。错误信息" + msg);
            }
        });
    }

    /**
     * 存储权限获取失败
     */
    // The system's answer to the storage request goes on to PermissionGen, which runs doOpenAlbum.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 101)
    public void doFailOpenAlbum() {
        showAlert("发送图片需要读取本地存储的权限，请点击【去授权】打开相应权限！");
    }

    /**
     * 授权提醒框
     */
    private void showAlert(String msg) {
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose a
        // button; the positive one opens this app's details page in system settings, where the
        // permission can be granted.
        new AlertDialog.Builder(DynamicSeeBigPicActivity.this)
                .setMessage(msg)
                .setPositiveButton("去授权",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                .setCancelable(false)
                .show();
    }

    private void showMsg(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(msg);
            }
        });
    }

}
