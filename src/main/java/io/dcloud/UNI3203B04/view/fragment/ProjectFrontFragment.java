/*
 * Shows the trip address, gathering time and remark of one sign-up. keyId starts as the argument
 * and is replaced by each TripInfoEvent, and every reload asks the presenter for the current
 * keyId. The latest answer is kept in info so that the trip row can hand it to TripInfoActivity.
 * When that screen returns with result 100, the same sign-up is loaded again.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.more.ProjectFrontInfoBean;
import io.dcloud.UNI3203B04.iView.more.ProjectFrontInfoIView;
import io.dcloud.UNI3203B04.presenter.more.ProjectFrontInfoPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.activity.TripInfoActivity;
import io.dcloud.UNI3203B04.view.event.TripInfoEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目到访前 (customer detail): the sign-up's trip information, gathering time and remark
 * (projectFrontInfo of argument keyId). The trip row opens TripInfoActivity to edit it; a
 * TripInfoEvent (another project chosen) loads that sign-up.
 */
public class ProjectFrontFragment extends BaseFragment implements ProjectFrontInfoIView {

    /**
     * Request code for the trip editor. Its success result is 100.
     */
    private static final int REQUEST_TRIP = 101;

    private int keyId;
    /**
     * Stays null until the first answer arrives, so until then the trip row ignores taps.
     */
    private ProjectFrontInfoBean.DataBean info;
    private TextView tvTripInfo;
    private TextView tvGatherTime;
    private TextView tvRemark;
    private ProjectFrontInfoPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_project_front;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        // An absent keyId argument is read as -1.
        keyId = getArguments().getInt("keyId", -1);
        tvTripInfo = view.findViewById(R.id.tvTripInfo);
        tvGatherTime = view.findViewById(R.id.tvGatherTime);
        tvRemark = view.findViewById(R.id.tvRemark);
        view.findViewById(R.id.rlTripInfo).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (info != null) {
                    Intent intent = new Intent(getActivity(), TripInfoActivity.class);
                    intent.putExtra("bean", info);
                    startActivityForResult(intent, REQUEST_TRIP);
                }
            }
        });
        presenter = new ProjectFrontInfoPresenter();
        presenter.attachView(this);
        presenter.projectFrontInfo(keyId);
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripInfoEvent(TripInfoEvent event) {
        // The new id is stored so that a later reload after editing asks for this sign-up, not the
        // first one.
        keyId = event.getBaomingId();
        presenter.projectFrontInfo(keyId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as going back without saving, keeps the shown data.
        if (requestCode == REQUEST_TRIP && resultCode == 100) {
            presenter.projectFrontInfo(keyId);
        }
    }

    @Override
    public void showProjectFrontInfo(ProjectFrontInfoBean.DataBean data) {
        if (!isAttachedContext()) return;
        // Kept for the trip row, which passes it to the editor as the "bean" extra.
        info = data;
        tvTripInfo.setText(orNone(data.getJz_address(), "暂无行程信息"));
        tvGatherTime.setText(orNone(data.getJz_time(), "暂无集合时间"));
        tvRemark.setText(orNone(data.getBeizhu(), "暂无备注"));
    }

    /**
     * Returns the fallback text when s is null or empty, and otherwise returns s unchanged. It is
     * package-visible so the back page can use the same rule.
     */
    static String orNone(String s, String none) {
        return s == null || s.equals("") ? none : s;
    }
}
