package io.dcloud.UNI3203B04.utils.thread.utils;

import java.util.concurrent.ExecutorService;

/** Receives the pool a ThreadPool made, to submit its work to. */
public interface ThreadPoolInterface {
    void getExecutorService(ExecutorService executorService) throws InterruptedException;
}
