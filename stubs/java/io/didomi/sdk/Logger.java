// Stand-in for the consent SDK's logger (io.didomi.sdk.Logger, not served by any registry): writes to android.util.Log.
package io.didomi.sdk;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Didomi";

    public static void log(String message, Throwable error, int level) {
        Log.println(level < Log.VERBOSE ? Log.INFO : level, TAG, message + (error == null ? "" : "\n" + Log.getStackTraceString(error)));
    }

    public static void debug(String message, Throwable error, int level) { log(message, error, Log.DEBUG); }

    public static void info(String message) { log(message, null, Log.INFO); }

    public static void info(String message, Throwable error, int level) { log(message, error, Log.INFO); }

    public static void warn(String message) { log(message, null, Log.WARN); }

    public static void warning(String message) { warn(message); }

    public static void error(String message) { log(message, null, Log.ERROR); }

    public static void error(String message, Throwable error) { log(message, error, Log.ERROR); }

    public static void error(String message, Throwable error, int level) { log(message, error, Log.ERROR); }
}
