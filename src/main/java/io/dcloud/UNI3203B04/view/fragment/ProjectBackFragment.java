/*
 * Shows the visit time of one sign-up. The first request uses the keyId argument. After that, each
 * TripInfoEvent asks the presenter for the sign-up it names, and showProjectFrontInfo fills the
 * single text view. The EventBus subscription lives from initView to onDestroyView.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.more.ProjectFrontInfoBean;
import io.dcloud.UNI3203B04.iView.more.ProjectFrontInfoIView;
import io.dcloud.UNI3203B04.presenter.more.ProjectFrontInfoPresenter;
import io.dcloud.UNI3203B04.view.event.TripInfoEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目到访后 (customer detail): when the customer visited the project (visit_time of the sign-up
 * keyId, from projectFrontInfo); a TripInfoEvent loads another sign-up.
 */
public class ProjectBackFragment extends BaseFragment implements ProjectFrontInfoIView {

    private TextView tvVisitTime;
    private ProjectFrontInfoPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_project_back;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        tvVisitTime = view.findViewById(R.id.tvVisitTime);
        presenter = new ProjectFrontInfoPresenter();
        presenter.attachView(this);
        // An absent keyId argument is sent as -1.
        presenter.projectFrontInfo(getArguments().getInt("keyId", -1));
        // This registration is paired with the unregister in onDestroyView, so events stop once
        // the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripInfoEvent(TripInfoEvent event) {
        // The id from the event is used only for this request and is not kept.
        presenter.projectFrontInfo(event.getBaomingId());
    }

    @Override
    public void showProjectFrontInfo(ProjectFrontInfoBean.DataBean data) {
        if (!isAttachedContext()) return;
        // Reuses the front page's fallback, so a null or empty visit time shows "暂未到访".
        tvVisitTime.setText(ProjectFrontFragment.orNone(data.getVisit_time(), "暂未到访"));
    }
}
