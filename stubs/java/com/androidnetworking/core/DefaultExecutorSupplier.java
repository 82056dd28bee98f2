package com.androidnetworking.core;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Stands in for Fast Android Networking's DefaultExecutorSupplier. */
public class DefaultExecutorSupplier {
    private final Handler main = new Handler(Looper.getMainLooper());

    public Executor forMainThreadTasks() {
        return main::post;
    }
}
