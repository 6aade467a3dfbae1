/*
 * Project manage view receiving a whole ProjectManageListBean, plus a separate stop-refresh hook.
 */
package io.dcloud.UNI3203B04.iView.more;

import io.dcloud.UNI3203B04.bean.ProjectManageListBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface ProjectManageIView extends BaseIView {

    void showProjectManageResult(ProjectManageListBean data);

    void stopRefresh();

}
