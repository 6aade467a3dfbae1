/*
 * View callback for a list of CustProjectNameBean entries, with any error string delivered through
 * a separate method.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.CustProjectNameBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface ICustSwitchProView extends BaseIView {
    void setProList(List<CustProjectNameBean> list);
    void setErr(String err);
}
