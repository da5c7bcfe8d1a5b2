/*
 * Holds one lazily created, process-wide thread pool and hands it runnables; the first getInstance
 * call builds the instance under a class lock.
 */
package com.lannorio.bytesdk.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool that Request's async calls run on.
 */
public class ThreadPoolUtil {

    private static ThreadPoolUtil mInstance;

    /**
     * A cached pool reuses idle threads and makes a new one when none is free.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static ThreadPoolUtil getInstance() {
        if (mInstance == null) {
            synchronized (ThreadPoolUtil.class) {
                if (mInstance == null) {
                    mInstance = new ThreadPoolUtil();
                }
            }
        }
        return mInstance;
    }

    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
