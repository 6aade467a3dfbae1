/*
 * Collects whatever customer presenters hand to their view callbacks in package-visible fields, so
 * a test can drive a presenter against this activity and then read the fields to check what
 * arrived. Data callbacks store their argument as given. showSelectRecord and shwoResult only
 * raise a flag, and addVisitSituation and stopRefresh do nothing. Fields start null or false, so a
 * test can tell a callback that never fired from one that delivered an empty list, and each later
 * call overwrites the earlier value.
 */
package io.dcloud.UNI3203B04;

import io.dcloud.UNI3203B04.bean.CaptainListBean;
import io.dcloud.UNI3203B04.bean.CustomerProjectBean;
import io.dcloud.UNI3203B04.bean.HouseInfoBean;
import io.dcloud.UNI3203B04.bean.ProjectBean;
import io.dcloud.UNI3203B04.bean.TripInfoBean;
import io.dcloud.UNI3203B04.iView.GetCustomerProjectIView;
import io.dcloud.UNI3203B04.iView.HouseInfoIView;
import io.dcloud.UNI3203B04.iView.ProjectListIView;
import io.dcloud.UNI3203B04.iView.RecordListIView;
import io.dcloud.UNI3203B04.iView.SelectRecordIView;
import io.dcloud.UNI3203B04.iView.TripInfoIView;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.List;

/** Test-only screen for customer presenters that no screen of the tree implements: keeps what they deliver. */
public class CustomersViewsHost extends BaseActivity implements TripInfoIView, HouseInfoIView, RecordListIView, SelectRecordIView,
        GetCustomerProjectIView, ProjectListIView, ShowResultIView {
    TripInfoBean.DataBean trip;
    List<HouseInfoBean.RetvalueBean> houses;
    List<CaptainListBean.DataBean> captains;
    boolean selected;
    CustomerProjectBean.RetvalueBean customer;
    List<ProjectBean.RetvalueBean> projects;
    boolean typeSet;

    @Override
    public void showTripInfo(TripInfoBean.DataBean dataBean) {
        trip = dataBean;
    }

    @Override
    public void addVisitSituation() {
    }

    @Override
    public void showHouseInfo(List<HouseInfoBean.RetvalueBean> list) {
        houses = list;
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void showRecordList(List<CaptainListBean.DataBean> list) {
        captains = list;
    }

    @Override
    public void showSelectRecord() {
        // Only records that the callback ran; a second call leaves it true and carries no data.
        selected = true;
    }

    @Override
    public void showResult(CustomerProjectBean.RetvalueBean project) {
        customer = project;
    }

    @Override
    public void showProjectList(List<ProjectBean.RetvalueBean> list) {
        projects = list;
    }

    @Override
    public void shwoResult() {
        typeSet = true;
    }
}
