package com.gallario.android.clients.cashtransfers.ui.recipient;

import com.gallario.android.clients.core.BaseActivity;

/**
 * The loader laid over the current screen while recipient data loads: show() shows it, hide() removes it.
 */
final class LoadingOverlay {

    private LoadingOverlay() { }

    static void show() {
        final BaseActivity activity = BaseActivity.getCurrentActivity();
        if (activity != null)
            activity.showLoaderView(activity.findViewById(android.R.id.content), activity);
    }

    static void hide() {
        final BaseActivity activity = BaseActivity.getCurrentActivity();
        if (activity != null)
            activity.removeLoaderView(activity.findViewById(android.R.id.content));
    }
}
