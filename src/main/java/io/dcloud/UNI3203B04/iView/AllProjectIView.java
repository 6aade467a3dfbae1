/*
 * View callback given the FthProjectBean list nested inside an AllProjectBean response to display.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.AllProjectBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface AllProjectIView extends BaseIView {
    void showAllProject(List<AllProjectBean.RetvalueBean.FthProjectBean> projects);
}
