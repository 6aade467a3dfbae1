/*
 * Runs a batch of requests on a pool and reports all replies in one callback. The constructor
 * stores the parameters and callback and registers itself in the static threadPoolInterface before
 * building ThreadPool. getExecutorService submits every request, waits for the pool, and passes
 * Maplist to Request.getrequest.
 */
package io.dcloud.UNI3203B04.utils.thread;

import android.content.Context;

import io.dcloud.UNI3203B04.utils.thread.other.RequestEntity;
import io.dcloud.UNI3203B04.utils.thread.other.RequestParametersEntity;
import io.dcloud.UNI3203B04.utils.thread.utils.ThreadPool;
import io.dcloud.UNI3203B04.utils.thread.utils.ThreadPoolInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

public class RequestBiz extends HttpRequestThread implements ThreadPoolInterface {
    private Context context;
    List<RequestParametersEntity> requestParametersEntity=new ArrayList<>();
    public static  ThreadPoolInterface threadPoolInterface;
    public Request requst;

    /**
     * The superclass constructor runs first and clears Maplist.
     */
    public RequestBiz(Context context, List<RequestParametersEntity> params, int threadNum, RequestBiz.Request requst) throws InterruptedException {
        this.context=context;
        this.requst=requst;
       threadPoolInterface=this;
       requestParametersEntity=params;
        new ThreadPool(threadNum);
    }

    /**
     * 提交所有请求，等待线程池结束后回传结果
     */
    @Override
    public void getExecutorService(ExecutorService executorService) throws InterruptedException {
        for (RequestParametersEntity params:requestParametersEntity){
            login(context,executorService,params);
        }
        executorService.shutdown();
        // Blocks the calling thread, checking every 500 ms; with three requests the callback runs
        // within about half a second after the last reply is added.
        while(!executorService.isTerminated()){
            Thread.sleep(500);
        }
        LoggerUtil.i("线程结束了！");
        executorService.shutdownNow();
        requst.getrequest(Maplist);
    }

    public interface Request{
        void getrequest(List<RequestEntity> Map);
    }
}
