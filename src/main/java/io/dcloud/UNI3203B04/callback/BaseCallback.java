package io.dcloud.UNI3203B04.callback;

/**
 * Result callback of a model request (see model.base.BaseModel.execute). The models call
 * onBefore when the request starts, then onSuccess with the raw answer or onFailure with the
 * error text, then onComplete. All four run on the main thread.
 */
public interface BaseCallback<T> {

    /**请求开始*/
    void onBefore();

    /**请求成功*/
    void onSuccess(T data);

    /**请求失败*/
    void onFailure(String msg);

    /**请求结束（成功或失败之后）*/
    void onComplete();
}
