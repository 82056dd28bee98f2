package com.androidnetworking.c;

/** Stands in for Fast Android Networking's Core: holds the executor supplier. */
public class b {
    private static final b instance = new b();
    private final c executors = new c();

    public static b b() {
        return instance;
    }

    /** getExecutorSupplier */
    public c a() {
        return executors;
    }
}
