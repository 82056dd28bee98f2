package com.gallario.android.clients.core.helpers;

import android.app.Activity;

/**
 * Tells whether an activity can still take UI work (present, not finishing, not destroyed).
 */
public class ActivitySafetyChecker {

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
