/*
 * Callback reporting either a loaded Bitmap or an error string; unlike the views, it does not
 * extend BaseIView.
 */
package io.dcloud.UNI3203B04.iView;

import android.graphics.Bitmap;

public interface IDyBigPicCallback {
    void getBitmap(Bitmap bitmap);
    void errorMsg(String error);


}
