/*
 * Project front info view with one callback receiving a ProjectFrontInfoBean data bean.
 */
package io.dcloud.UNI3203B04.iView.more;

import io.dcloud.UNI3203B04.bean.more.ProjectFrontInfoBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface ProjectFrontInfoIView extends BaseIView {

    void showProjectFrontInfo(ProjectFrontInfoBean.DataBean data);

}
