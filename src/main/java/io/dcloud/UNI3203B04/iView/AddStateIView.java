/*
 * View callback handed the RetvalueBean part of an AddStateBean response.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.AddStateBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface AddStateIView extends BaseIView {
    void showAddState(AddStateBean.RetvalueBean addState);
}
