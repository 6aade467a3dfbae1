/*
 * View callback with three outcomes: the CustomProjectBean list to choose from, a message when a
 * commit finishes, or an error string.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.CustomProjectBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface IDyFollowView extends BaseIView {
    void setProjectList(List<CustomProjectBean> beans);
    void setCommitFinish(String msg);
    void setError(String error);
}
