/*
 * Logs elapsed wall-clock time through a process-wide static stopwatch. startMeasure sets both the
 * start mark and the last-measure mark. Each logMeasure reports the time since the previous
 * measure and since the start, then moves the last mark forward. Without startMeasure, both marks
 * stay 0, so differences are measured from the epoch.
 */
package io.didomi.sdk.utils;

import io.didomi.sdk.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class TimeMeasurement {

    private TimeMeasurement() { }

    public static final String tag = "TIME MEASUREMENT";
    private static long startTime = 0;
    private static long lastMeasureTime = 0;

    public static void startMeasure() {
        final String message = "Starting time measure";
        lastMeasureTime = System.currentTimeMillis();
        startTime = lastMeasureTime;
        log(message);
    }

    public static void logMeasure(final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        final long currentTime = System.currentTimeMillis();
        // For example, a start at 1000 followed by measures at 1250 and 1400 logs 250/250 ms, then
        // 150/400 ms.
        final long timeDiff = currentTime - lastMeasureTime;
        final long totalTimeDiff = currentTime - startTime;
        log(
                "" + timeDiff + "ms since last measure - "
                        + totalTimeDiff + "ms since start"
                        + " -- Log : " + message
        );
        lastMeasureTime = currentTime;
    }

    private static void log(final String message) {
        Logger.log(
                tag + " - " + message,
                null,
                2
        );
    }
}
