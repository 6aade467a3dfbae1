/*
 * View callbacks for a list of relevant team return values and for stopping a refresh.
 */
package io.dcloud.UNI3203B04.iView.more;

import io.dcloud.UNI3203B04.bean.more.RelevantTeamBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface GetRelevantIView extends BaseIView {

    void showTeams(List<RelevantTeamBean.RetvalueBean> bean);

    void stopRefresh();

}
