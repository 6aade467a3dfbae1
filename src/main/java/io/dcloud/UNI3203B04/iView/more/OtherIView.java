/*
 * View callback handing back a TextView together with an integer index.
 */
package io.dcloud.UNI3203B04.iView.more;

import android.widget.TextView;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface OtherIView extends BaseIView  {

    void showResult(TextView tv, int index);

}
