package io.dcloud.UNI3203B04.utils.thread.utils;

import io.dcloud.UNI3203B04.utils.thread.RequestBiz;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Makes a fixed pool of the given size and hands it to RequestBiz.threadPoolInterface. */
public class ThreadPool {

    public ThreadPool(int threadNum) throws InterruptedException {
        ExecutorService executorService = Executors.newFixedThreadPool(threadNum);
        RequestBiz.threadPoolInterface.getExecutorService(executorService);
    }
}
