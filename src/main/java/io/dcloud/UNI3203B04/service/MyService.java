/*
 * Bound service whose binder runs a batch of requests. requseBiz builds a RequestBiz with this
 * service as the context, plus the parameter list and the timeout. It then returns the entities
 * that RequestBiz's callback has handed back by that point. onDestroy only logs.
 */
package io.dcloud.UNI3203B04.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zhq.utils.soket.SocketThread;

import io.dcloud.UNI3203B04.utils.thread.RequestBiz;
import io.dcloud.UNI3203B04.utils.thread.other.RequestEntity;
import io.dcloud.UNI3203B04.utils.thread.other.RequestParametersEntity;

import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

public class MyService extends Service {

    private SocketThread socketThread;


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is made per bind, and it keeps no state between calls.
        MyBinder myBinder=new MyBinder();
        return myBinder;
    }


    public class MyBinder extends Binder {

        public List<RequestEntity> requseBiz(List<RequestParametersEntity> list, int timeout){
            // The list is final so that the anonymous callback can add to it. It is returned right
            // after RequestBiz is built, so it holds only what the callback delivered by then.
            // After an InterruptedException it is returned as is, possibly empty.
            final List<RequestEntity> listentity=new ArrayList<>();
            try {
                RequestBiz requestBiz = new RequestBiz(MyService.this, list, timeout, new RequestBiz.Request() {
                    @Override
                    public void getrequest(List<RequestEntity> list) {
                        for (RequestEntity requestEntity:list){
                            listentity.add(requestEntity);
                        }
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return listentity;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerUtil.i("销毁MyService");

    }



}
