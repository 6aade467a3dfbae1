/*
 * View callback given a list of OneMarkBean RetvalueBean entries to show.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.OneMarkBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface OneMarkIView extends BaseIView {
    void showMark(List<OneMarkBean.RetvalueBean> list);
}
