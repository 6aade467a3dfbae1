/*
 * View callback given a list of ProjectBean RetvalueBean entries to show.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.ProjectBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface ProjectListIView extends BaseIView {

    void showProjectList(List<ProjectBean.RetvalueBean> list);
}
