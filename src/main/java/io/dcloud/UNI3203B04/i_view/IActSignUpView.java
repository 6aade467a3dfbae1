/*
 * Adds a team list callback and a text-carrying setErr to the base hooks, alongside the inherited
 * no-argument showErr.
 */
package io.dcloud.UNI3203B04.i_view;

import io.dcloud.UNI3203B04.adapter.bean.ActTeamBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface IActSignUpView extends BaseIView {
    //设置团队列表
    void setTeams(List<ActTeamBean> list);

    //设置数据异常
    void setErr(String msg);
}
