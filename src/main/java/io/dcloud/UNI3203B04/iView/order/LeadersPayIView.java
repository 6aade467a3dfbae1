/*
 * Payment view contract whose single callback receives a Pay entity as its result.
 */
package io.dcloud.UNI3203B04.iView.order;

import io.dcloud.UNI3203B04.iView.base.BaseIView;
import io.dcloud.UNI3203B04.request.entity.Pay;

public interface LeadersPayIView extends BaseIView {
    //订单支付
    void ShowResult(Pay bean);
}
