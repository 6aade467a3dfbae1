/*
 * Deal view callbacks for an ActDealBean list and one ActDealDoneDetailBean detail; setErr carries
 * a message string, unlike the inherited no-argument showErr.
 */
package io.dcloud.UNI3203B04.i_view;

import io.dcloud.UNI3203B04.adapter.bean.ActDealBean;
import io.dcloud.UNI3203B04.adapter.bean.ActDealDoneDetailBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface IActDealDoneView extends BaseIView {

    void setDealList(List<ActDealBean> dealList);

    void setDetail(ActDealDoneDetailBean detail);

    void setErr(String msg);
}
