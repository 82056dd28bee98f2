/*
 * Forwards log messages to one of five native methods, each message tagged with the class and
 * method name read from a fixed depth of the current thread's stack; only logInfo is public.
 */
package com.talratia.otrf.device;

public final class NativeLog {
    private static void logDebug(String message) {
        // Frame 3 of the current stack supplies the class and method names; that depth depends on
        // the call path, so wrapping these methods in another helper shifts which frame is
        // reported.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        g(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), message);
    }

    private static void logError(String message) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        l(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), message);
    }

    public static void logInfo(String message) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        h(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), message);
    }

    private static void logVerbose(String message) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        v(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), message);
    }

    private static void logWarning(String message) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        w(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), message);
    }

    private static native void g(String className, String methodName, String message);

    private static native void h(String className, String methodName, String message);

    private static native void l(String className, String methodName, String message);

    private static native void v(String className, String methodName, String message);

    private static native void w(String className, String methodName, String message);
}
