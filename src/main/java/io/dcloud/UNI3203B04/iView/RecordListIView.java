/*
 * View callback given a list of CaptainListBean DataBean records to show.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.CaptainListBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface RecordListIView extends BaseIView {
    void showRecordList(List<CaptainListBean.DataBean> list);
}
