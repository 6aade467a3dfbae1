/*
 * Team view callbacks for stopping a refresh and showing a MyTeamBean return value.
 */
package io.dcloud.UNI3203B04.iView.me;

import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface MyTeamIView extends BaseIView {

    void stopRefresh();

    void showTeam(MyTeamBean.RetvalueBean info);

}
