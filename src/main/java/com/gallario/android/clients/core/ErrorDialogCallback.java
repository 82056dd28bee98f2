/*
 * Adapts a DialogCallback to two optional click listeners that belong to the given activity:
 * onPositive calls the positive listener and onNegative calls the negative one, and a null
 * listener makes that callback do nothing.
 */
package com.gallario.android.clients.core;

import android.view.View;

import com.gallario.android.clients.utilities.DialogCallback;

class ErrorDialogCallback implements DialogCallback {
    final BaseActivity activity;
    final View.OnClickListener negativeListener;
    final View.OnClickListener positiveListener;

    ErrorDialogCallback(BaseActivity activity, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        this.activity = activity;
        this.negativeListener = negativeListener;
        this.positiveListener = positiveListener;
    }

    @Override
    public void onPositive() {
        if (positiveListener == null) return;
        // The callback supplies no view, so the listener gets a new View built on the application
        // context.
        positiveListener.onClick(new View(activity.getApplicationContext()));
    }

    @Override
    public void onNegative() {
        if (negativeListener == null) return;
        negativeListener.onClick(new View(activity.getApplicationContext()));
    }
}
