/*
 * Builds the account tab. It reads the stored user type once to choose which rows are shown, wires
 * each row to its screen, and asks the presenter for the user's data on start and on every pull to
 * refresh. The presenter answers through showResult and stopRefish. Tapping the avatar opens the
 * image library for a result; a returned image is sent to updateImg, and its reply comes back
 * through showImg.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.UserInfoBean;
import io.dcloud.UNI3203B04.iView.me.UserInfoIView;
import io.dcloud.UNI3203B04.presenter.me.UserInfoPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.me.CustomerActivity;
import io.dcloud.UNI3203B04.view.activity.me.ImgLibraryActivity;
import io.dcloud.UNI3203B04.view.activity.me.MyTeamActivity;
import io.dcloud.UNI3203B04.view.activity.me.ProjectManageActivity;
import io.dcloud.UNI3203B04.view.activity.me.RankingListActivity;
import io.dcloud.UNI3203B04.view.activity.me.SettingActivity;
import io.dcloud.UNI3203B04.view.activity.me.StaffTeamActivity;
import io.dcloud.UNI3203B04.view.activity.more.InvitationCodeActivity;
import io.dcloud.UNI3203B04.view.activity.order.NewOrderActivity;
import io.dcloud.UNI3203B04.view.activity.training.TrainingActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 更多 (MainActivity's fourth tab): the user's name, phone, avatar and deals (getUserInfo); the
 * avatar is changed from the avatar library (result 111 → updateImg). Its rows open the user's
 * screens; the team leader (userType 1) manages his advisers, projects and invitation code, an
 * adviser sees his team.
 */
public class MoreFragment2_3_3 extends BaseFragment implements UserInfoIView {

    /**
     * Request code for the avatar library. It is matched together with that screen's result code
     * 111.
     */
    private static final int REQUEST_AVATAR = 100;

    private SmartRefreshLayout rlRefresh;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvDeal;
    private UserInfoPresenter userInfoPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_more2_3_3;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        rlRefresh = view.findViewById(R.id.rlRefresh);
        ivHead = view.findViewById(R.id.ivHead);
        tvName = view.findViewById(R.id.tvName);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvDeal = view.findViewById(R.id.tvDeal);
        // A missing userType reads as -1, so an unknown user is treated as not a leader.
        final boolean leader = SpUtil.getInstance(getActivity()).getInt("userType", -1) == 1;
        // These two rows are also wired up below, but while they are GONE they cannot be tapped.
        view.findViewById(R.id.rlProjectManage).setVisibility(leader ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rlInvitation).setVisibility(leader ? View.VISIBLE : View.GONE);

        // NoDoubleClickListener is used on every row here, which keeps repeated taps from opening
        // the screen twice.
        ivHead.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivityForResult(new Intent(getActivity(), ImgLibraryActivity.class), REQUEST_AVATAR);
            }
        });
        // The same row opens a different team screen for a leader and for an adviser.
        open(view, R.id.rlTeam, leader ? MyTeamActivity.class : StaffTeamActivity.class);
        view.findViewById(R.id.rlCustomer).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                // The customer list is told it was opened with type 1.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        open(view, R.id.rlOrder, NewOrderActivity.class);
        open(view, R.id.rlRanking, RankingListActivity.class);
        open(view, R.id.rlProjectManage, ProjectManageActivity.class);
        open(view, R.id.rlInvitation, InvitationCodeActivity.class);
        open(view, R.id.rlTraining, TrainingActivity.class);
        open(view, R.id.rlSetting, SettingActivity.class);

        // The presenter must be attached before the first getUserInfo so it has a view to answer
        // to.
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(this);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                userInfoPresenter.getUserInfo();
            }
        });
        userInfoPresenter.getUserInfo();
    }

    /**
     * Wires one row to open one screen with no extras.
     */
    private void open(View view, int rowId, final Class<?> screen) {
        view.findViewById(rowId).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold. The library must answer with 111 and carry the image in the
        // "result" extra. Cancelling, which leaves data null, does nothing.
        if (requestCode == REQUEST_AVATAR && resultCode == 111 && data != null) {
            userInfoPresenter.updateImg(data.getStringExtra("result"));
        }
    }

    @Override
    public void stopRefish() {
        // Ends the pull-to-refresh animation that a swipe started.
        rlRefresh.finishRefresh();
    }

    @Override
    public void showResult(UserInfoBean.DataBean result) {
        // The reply arrives asynchronously and may come after the fragment has left its activity.
        // In that case the views are not touched.
        if (!isAttachedContext()) return;
        UserInfoBean.DataBean.UserBean user = result.getUser();
        tvName.setText(user.getName());
        tvPhone.setText(user.getTel());
        // A count of 3 shows "成交 : 3 套".
        tvDeal.setText("成交 : " + result.getCount() + " 套");
        // Loads the avatar cropped to a circle, showing the logo while it loads and if loading
        // fails.
        Glide.with(this).load(user.getImg()).apply(RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.logo_icon).error(R.mipmap.logo_icon)).into(ivHead);
    }

    @Override
    public void showImg(String imgUrl, String result) {
        if (!isAttachedContext()) return;
        // Shows the server's message, then shows the new avatar from the returned URL.
        ToastUtils.showToast(result);
        Glide.with(this).load(imgUrl).apply(RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.logo_icon).error(R.mipmap.logo_icon)).into(ivHead);
    }
}
