/*
 * Declares one call that starts a request, given a context, an executor and that request's
 * parameters.
 */
package io.dcloud.UNI3203B04.utils.thread;

import android.content.Context;

import io.dcloud.UNI3203B04.utils.thread.other.RequestParametersEntity;

import java.util.concurrent.ExecutorService;

public interface HttpCord {

    void login(Context mContext,ExecutorService executorService,RequestParametersEntity requestParametersEntity);

}
