/*
 * Image library view: setWomanAdapter and setManAdapter each take a separate list of
 * ImgLibraryBean data entries.
 */
package io.dcloud.UNI3203B04.iView.me;

import io.dcloud.UNI3203B04.bean.ImgLibraryBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface ImgLibraryIView extends BaseIView
{
    void setWomanAdapter(List<ImgLibraryBean.DataBean> data);
    void setManAdapter(List<ImgLibraryBean.DataBean> data);
}
