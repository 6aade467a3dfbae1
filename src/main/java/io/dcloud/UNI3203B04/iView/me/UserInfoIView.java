/*
 * User info view callbacks for stopping refresh, showing user data, and an image URL with its
 * result string.
 */
package io.dcloud.UNI3203B04.iView.me;

import io.dcloud.UNI3203B04.bean.UserInfoBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface UserInfoIView extends BaseIView {

    void stopRefish();

    void showResult(UserInfoBean.DataBean result);

    void showImg(String imgUrl,String result);
}
