package com.androidnetworking.core;

/** Stands in for Fast Android Networking's Core: holds the executor supplier. */
public class Core {
    private static final Core instance = new Core();
    private final DefaultExecutorSupplier executors = new DefaultExecutorSupplier();

    public static Core getInstance() {
        return instance;
    }

    public DefaultExecutorSupplier getExecutorSupplier() {
        return executors;
    }
}
