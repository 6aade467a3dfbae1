/*
 * Base callback contract that the view interfaces below extend, covering context, loading dialog,
 * errors and messages.
 */
package io.dcloud.UNI3203B04.iView.base;

import android.content.Context;

public interface BaseIView {

    /**接口：上下文*/
    Context getContext();

    /**接口：展示正在加载弹窗*/
    void showLoading();

    /**接口：关闭正在加载弹窗*/
    void hideLoading();

    /**接口：展示数据异常*/
    void showErr();

    /**接口：展示消息*/
    void showToast(String msg);

}
