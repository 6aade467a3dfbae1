/*
 * Posts each request's parameters on an executor thread and gathers the replies in the static
 * Maplist. Each reply is wrapped in a RequestEntity with the thread name and the request key.
 * RequestBiz submits through login and reads Maplist once the pool has finished.
 */
package io.dcloud.UNI3203B04.utils.thread;

import android.content.Context;

import com.prisanor.FeiNuoAgent.request.ClerkSaUri;

import io.dcloud.UNI3203B04.utils.thread.other.RequestEntity;
import io.dcloud.UNI3203B04.utils.thread.other.RequestParametersEntity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.MyHttpRequestUtil;

/**
 * 携带参数把包装的对像传给服务器返回结果
 */

public class HttpRequestThread implements HttpCord {
    /**
     * Static, so every instance shares one list; the constructor empties it, so building another
     * instance also clears results already handed out.
     */
    public static ArrayList<RequestEntity> Maplist=new ArrayList();

    /**
     * 初始化时清空结果列表
     */
    public HttpRequestThread(){
        Maplist.clear();
    }

    /**
     * 多线程共享一个list同步锁
     * @param requestEntity
     */
    public synchronized void addlist(final RequestEntity requestEntity){
        // The result is appended on the request's own pool thread, so the pool ends only after
        // every result is in the list.
        synchronized (Object.class){
            Maplist.add(requestEntity);
            // Adds under a lock on Object.class and wakes one thread waiting on that same monitor.
            Object.class.notify();
        }
    }

    /**
     * 开始网络请求线程
     * 通过线程与服务器交互拿回值
     * @param context
     * @param executorService
     * @param requestParametersEntity
     */
    @Override
    public void login(final Context context,ExecutorService executorService,final RequestParametersEntity requestParametersEntity) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                LoggerUtil.i("线程:" + Thread.currentThread().getName()+"*****key="+String.valueOf(requestParametersEntity.getKey())+ requestParametersEntity.getNameValuePairs().toString());
                MyHttpRequestUtil client=new MyHttpRequestUtil();
                // Every request goes to the same ClerkSaUri address; only the name-value pairs
                // differ.
                String response=client.my_post(ClerkSaUri.selecttaseingtelexists,requestParametersEntity.getNameValuePairs());
                // Results are added in completion order, not submission order, so callers match
                // them by key.
                addlist(new RequestEntity("线程:" + Thread.currentThread().getName()+"\n成功",requestParametersEntity.getKey(),response));
                LoggerUtil.i("/n返回"+response);
            }
        });
    }
}
