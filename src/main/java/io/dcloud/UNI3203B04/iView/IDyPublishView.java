/*
 * Publish view callback: success and error messages, uploaded image paths, and per-upload errors
 * tagged with an int.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface IDyPublishView extends BaseIView {

    /**
     * 动态发布的接口回调
     * @param msg
     */
    void publishSuc(String msg);
    void publishErr(String msg);
    void setImgsPath(String path);
    void setUploadError(String msg,int i);
}
