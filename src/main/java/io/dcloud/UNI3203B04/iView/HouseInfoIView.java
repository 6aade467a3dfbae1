/*
 * View callback that receives a list of HouseInfoBean RetvalueBean entries and a separate signal
 * to stop refreshing.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.HouseInfoBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface HouseInfoIView extends BaseIView{
    void showHouseInfo(List<HouseInfoBean.RetvalueBean> list);

    void stopRefresh();
}
