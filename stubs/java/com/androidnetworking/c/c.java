package com.androidnetworking.c;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Stands in for Fast Android Networking's DefaultExecutorSupplier. */
public class c {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** forMainThreadTasks */
    public Executor b() {
        return main::post;
    }
}
