/*
 * Runs a callback once the application reaches the foreground. If a process of this package
 * already has foreground importance, the callback runs at once. Otherwise a one-shot lifecycle
 * listener waits for the next activity resume, unregisters itself and then calls back. The other
 * lifecycle methods only check their argument. The foreground test scans ActivityManager's running
 * processes for one whose name equals the package name.
 */
package io.didomi.sdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A helper to wait for an application's first foreground.
 */
public final class ForegroundWaiter {

    private ForegroundWaiter() {
        // Hides the default constructor
    }

    /**
     * @param application the current application
     * @param callback  the callback for when the application is in the foreground
     */
    public static void waitForForeground(
            final Application application,
            final ForegroundCallback callback
    ) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // On this branch the callback runs synchronously on the caller's thread. On the other it
        // runs when the framework delivers onActivityResumed.
        if (isAppInForeground(application)) {
            callback.onForeground();
        } else {
            application.registerActivityLifecycleCallbacks(
                    new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Unregistering before calling back means later resumes, including ones the
                    // callback itself causes, don't fire it again.
                    application.unregisterActivityLifecycleCallbacks(this);
                    callback.onForeground();
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivitySaveInstanceState(
                        Activity activity,
                        Bundle outState
                ) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }
            });
        }
    }

    /**
     * Checks whether a process of this application currently runs in the foreground.
     */
    private static boolean isAppInForeground(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        Object systemService = application.getSystemService(Context.ACTIVITY_SERVICE);
        // If the activity service is unavailable or of another type, the app counts as not in the
        // foreground, so the listener path is taken.
        if (systemService != null && systemService instanceof ActivityManager) {
            final List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    ((ActivityManager) systemService).getRunningAppProcesses();
            // A null process list also counts as background.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = application.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");
            for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only an exact name match counts, so a process named like "pkg:remote" never
                // matches even when it is in the foreground.
                if (appProcess.importance
                        == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && Intrinsics.areEqual(appProcess.processName, packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface ForegroundCallback {
        void onForeground();
    }
}
