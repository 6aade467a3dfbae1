/*
 * Activity view callbacks taking an ActGbyBean list and an ActTeamCustomerBean list, plus setErr
 * with a message string alongside the inherited showErr.
 */
package io.dcloud.UNI3203B04.i_view;

import io.dcloud.UNI3203B04.adapter.bean.ActGbyBean;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamCustomerBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface IActGBYView extends BaseIView {

    void setList(List<ActGbyBean> list);

    void setTeamCustomerList(List<ActTeamCustomerBean> list);

    void setErr(String msg);

}
