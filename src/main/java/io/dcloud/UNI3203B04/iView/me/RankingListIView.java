/*
 * Ranking view callbacks: rankingList receives a list of ranking entries, and stopRefresh is a
 * separate hook.
 */
package io.dcloud.UNI3203B04.iView.me;

import io.dcloud.UNI3203B04.bean.RankingListBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface RankingListIView extends BaseIView {

    void rankingList(List<RankingListBean.RetvalueBean> data);

    void stopRefresh();
}
