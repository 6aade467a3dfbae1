/*
 * Base for request models: url() and params() store state and return this for chaining, and a
 * subclass's execute then sends the request and reports through a BaseCallback.
 */
package io.dcloud.UNI3203B04.model.base;

import io.dcloud.UNI3203B04.callback.BaseCallback;

import java.util.Map;

public abstract class BaseModel<T> {
    protected String url;

    protected String[] mParams;

    public BaseModel url(String url){
        this.url = url;
        return this;
    }

    public BaseModel params(String... params){
        this.mParams = params;
        return this;
    }

    public abstract void execute(BaseCallback<T> callback);


    protected void requestGetAPI(String url, BaseCallback<T> callback){

    }

    protected void requestPostAPI(String url, Map params, BaseCallback<T> callback){

    }

}
