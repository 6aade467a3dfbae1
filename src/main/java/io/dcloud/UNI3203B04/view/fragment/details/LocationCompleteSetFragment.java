/*
 * Shows one Selectzonebit as a single card, or an empty-state view when its id is -1, and opens
 * its image full screen when the image is tapped. The value travels in the arguments: the
 * one-argument constructor stores it and initAllMembersView reads it back into selectzonebits.
 * BaseFragment calls initAllMembersView before initView, so getdata and the click handler can use
 * the field.
 */
package io.dcloud.UNI3203B04.view.fragment.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ProjectDynamicAdapter;
import io.dcloud.UNI3203B04.bean.ImageAppreciationBean;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.request.entity.Selectzonebit;
import io.dcloud.UNI3203B04.view.activity.img.LookBigPicActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

/**
 * Shows one Selectzonebit as a single-row list. The value is kept in the fragment arguments, so a
 * fragment the system builds again after a rotation shows it too.
 */
@SuppressLint("ValidFragment")
public class LocationCompleteSetFragment extends BaseFragment {
    private RecyclerView mRvLocationCompleteSetDetails;
    /**
     * Holds zero rows when the id is -1 and one row otherwise, and is handed to the adapter as is.
     */
    private List<ProjectDynamicBean> locationSupportingArticle;
    private RelativeLayout rlEmpty;
    private ImageView mIv;
    private TextView mTv;
    /**
     * Filled from the arguments in initAllMembersView. A fragment with no arguments under this key
     * cannot build its view, because getArguments is read without a null check.
     */
    Selectzonebit selectzonebits;
    public LocationCompleteSetFragment() {
    }

    @SuppressLint("ValidFragment")
    public LocationCompleteSetFragment(Selectzonebit s) {
       Bundle bundle = new Bundle();
       bundle.putSerializable("selectzonebits", s);
       setArguments(bundle);
    }

    @Override
    protected void initView(View view) {
        // The empty-view widgets are found before getdata, which may show them, and getdata
        // creates the list before setListe hands it to the adapter.
        rlEmpty=view.findViewById(R.id.rl_empty);
        mIv=view.findViewById(R.id.iv);
        mTv=view.findViewById(R.id.tv);
        rlEmpty.setVisibility(View.GONE);
        getdata();
        mRvLocationCompleteSetDetails=view.findViewById(R.id.rv_location_complete_set_details);
        setListe();
    }

    private void getdata() {
        locationSupportingArticle = new ArrayList<>();
        // Id -1 marks no data, so the list stays empty. State 0 from HttpNetworkUtil shows the
        // error icon and text, and any other state shows the no-data icon and text.
        if (selectzonebits.getId()==-1){
            rlEmpty.setVisibility(View.VISIBLE);
            if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }else {
            rlEmpty.setVisibility(View.GONE);
            // The image, title and content fill the card; the fourth value is passed as null.
            locationSupportingArticle.add(new ProjectDynamicBean(selectzonebits.getImg(),selectzonebits.getTitle(),selectzonebits.getContent(),null));
        }


    }

    private void setListe() {
        mRvLocationCompleteSetDetails.setLayoutManager(new LinearLayoutManager(getActivity()));

        ProjectDynamicAdapter projectDynamicAdapter = new ProjectDynamicAdapter(getActivity(), locationSupportingArticle, R.layout.item_project_dynamic);
        mRvLocationCompleteSetDetails.setAdapter(projectDynamicAdapter);
        projectDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //查看大图
                    case R.id.xciv:
                        // The viewer always gets a one-item list holding the image of
                        // selectzonebits, whichever row was tapped. With a single row, the
                        // position passed as the subscript is 0, which is that item's index.
                        List<ImageAppreciationBean> imagesList = new ArrayList<>();
                        //添加大图集合
                            imagesList.add(new ImageAppreciationBean(selectzonebits.getImg()));

                        //跳转到查看大图界面去加载图片
                        Intent lookImgBigIntent = new Intent(getContext(), LookBigPicActivity.class);
                        lookImgBigIntent.putExtra("look_img_big_one", (ArrayList<ImageAppreciationBean>) imagesList);
                        lookImgBigIntent.putExtra("img_big_pic_subscript", position);
                        lookImgBigIntent.putExtra("img_big_pic_save", false);
                        lookImgBigIntent.putExtra("img_big_pic_local", false);
                        lookImgBigIntent.putExtra("img_big_pic_local_capacity", true);
                        startActivity(lookImgBigIntent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_lacation_complete_set;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        selectzonebits = (Selectzonebit) getArguments().getSerializable("selectzonebits");
    }
}
