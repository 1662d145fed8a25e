/*
 * Runs submitted tasks on a shared cached thread pool reached through a lazily loaded singleton.
 * The pool creates threads as needed and reuses idle ones. Each thread gets a fixed name and a
 * handler, so an exception a task throws is logged with the thread name and message.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import androidx.annotation.NonNull;

import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A worker thread pool that executes tasks off the calling thread.
 */

public class TaskExecutor {

    /**
     * A cached pool places no bound on thread count; idle threads are reused and removed after a
     * while.
     */
    private ExecutorService executor = Executors.newCachedThreadPool(new WorkerThreadFactory());

    public static TaskExecutor getInstance() {
        return TaskExecutor.InstanceHolder.INSTANCE;
    }

    private TaskExecutor() {
    }

    public void execute(Runnable runnable) {
        // Returns at once, and the runnable runs later on a pool thread.
        executor.execute(runnable);
    }

    public static final class InstanceHolder {
        public static TaskExecutor INSTANCE = new TaskExecutor();
    }

    public static final class WorkerThreadFactory implements ThreadFactory {

        private WorkerThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Every pool thread gets this same name, so log lines cannot tell threads apart by
            // name.
            thread.setName("FunnyThreadFactory");
            thread.setUncaughtExceptionHandler(new ExceptionLogger());
            return thread;
        }
    }

    public static final class ExceptionLogger implements Thread.UncaughtExceptionHandler {

        private ExceptionLogger() {
        }

        @Override
        public void uncaughtException(@NonNull Thread thread, @NonNull Throwable e) {
            StringBuilder builder = new StringBuilder();
            builder.append("uncaughtException");
            builder.append(" Thread.name = ");
            builder.append(thread.getName());
            builder.append(", e = ");
            // Only the exception message is logged, which may be null; the stack trace is not
            // included.
            builder.append(e.getMessage());
            SmartLog.e("FunnyUncaughtExceptionHandler", builder.toString());
        }
    }
}
