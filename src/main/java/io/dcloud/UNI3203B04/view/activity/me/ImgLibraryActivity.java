/*
 * Lets the user pick an avatar from a library of images and returns its address to the calling
 * screen. The presenter loads the library right after the views are set up and delivers it as two
 * lists, one for each of two four-column grids. Tapping any cell shows a circle-cropped preview
 * and records the address. The "完成" button returns that address under "result" with result code
 * 111. On error, the grids and the button are hidden and the no-network layout is shown.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.adapter.me.ImgLibraryAdapter;
import io.dcloud.UNI3203B04.bean.ImgLibraryBean;
import io.dcloud.UNI3203B04.iView.me.ImgLibraryIView;
import io.dcloud.UNI3203B04.presenter.me.ImgLibraryPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.List;

public class ImgLibraryActivity extends BaseActivity implements ImgLibraryIView, View.OnClickListener {

    private View viewBack;
    private TextView actionbarTitle;
    private TextView rightIcon;
    private RecyclerView rvMan;
    private RecyclerView rvWoman;
    private ImgLibraryPresenter imgLibraryPresenter;
    private ImgLibraryAdapter imgManAdapter;
    private LinearLayout llHaveInternet;
    private RelativeLayout rlNoInternet;
    /**
     * Starts empty, which the done button treats as "nothing picked". Each tap in either grid
     * overwrites it, so the last tap wins.
     */
    private String avatarUrl = "";
    private ImageView ivImage;
    private RequestOptions requestOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_library);

        initViews();
        imgLibraryPresenter = new ImgLibraryPresenter();
        imgLibraryPresenter.attachView(this);
        imgLibraryPresenter.getImgLibrary();
        // requestOptions is assigned after the fetch starts, but it is only read inside tap
        // handlers, which run later.
        requestOptions = RequestOptions.circleCropTransform();
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        actionbarTitle = (TextView) findViewById(R.id.actionbar_title);
        rightIcon = (TextView) findViewById(R.id.right_icon_text);
        rvMan = (RecyclerView) findViewById(R.id.rvMan);
        rvWoman = (RecyclerView) findViewById(R.id.rvWoman);
        ivImage = (ImageView) findViewById(R.id.ivImage);
        actionbarTitle.setText("头像库");
        rightIcon.setText("完成");
        llHaveInternet = (LinearLayout) findViewById(R.id.llHaveInternet);
        rlNoInternet = (RelativeLayout) findViewById(R.id.rlNoInternet);

        viewBack.setOnClickListener(this);
        rightIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // With nothing picked, a toast is shown and the screen stays open.
                if (avatarUrl.equals("")) {
                    ToastUtils.showToast("请选择头像");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", avatarUrl);
                    // The caller should read the address from the "result" extra when the result
                    // code is 111.
                    setResult(111, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void setManAdapter(final List<ImgLibraryBean.DataBean> dataBeans) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvMan.setLayoutManager(gridLayoutManager);
        imgManAdapter = new ImgLibraryAdapter(this, dataBeans);
        rvMan.setAdapter(imgManAdapter);

        // The listener captures this call's dataBeans, so taps in this grid read the male list.
        // That holds even after setWomanAdapter reuses the imgManAdapter field.
        imgManAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview loads with the circle-crop option, and the address is stored so the
                // done button can return it.
                Glide.with(ImgLibraryActivity.this).load(dataBeans.get(position).getAddress()).apply(requestOptions).into(ivImage);
                avatarUrl = dataBeans.get(position).getAddress();
            }
        });
    }

    @Override
    public void setWomanAdapter(final List<ImgLibraryBean.DataBean> dataBeans) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvWoman.setLayoutManager(gridLayoutManager);
        // This reuses the imgManAdapter field; the male grid keeps its own adapter because it was
        // already attached to rvMan.
        imgManAdapter = new ImgLibraryAdapter(this, dataBeans);
        rvWoman.setAdapter(imgManAdapter);

        imgManAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Glide.with(ImgLibraryActivity.this).load(dataBeans.get(position).getAddress()).apply(requestOptions).into(ivImage);
                avatarUrl = dataBeans.get(position).getAddress();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
        }
    }

    @Override
    public void showErr() {
        super.showErr();
        // The done button is hidden with the content, so no avatar can be returned after a failed
        // load.
        rightIcon.setVisibility(View.GONE);
        llHaveInternet.setVisibility(View.GONE);
        rlNoInternet.setVisibility(View.VISIBLE);
    }
}
