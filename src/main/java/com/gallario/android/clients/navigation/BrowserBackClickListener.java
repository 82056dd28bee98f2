/*
 * Closes the browser activity when the toolbar navigation icon is tapped, by calling finish on the
 * activity it was given.
 */
package com.gallario.android.clients.navigation;

import android.view.View;

class BrowserBackClickListener implements View.OnClickListener {

    final BrowserWebviewActivity activity;

    BrowserBackClickListener(final BrowserWebviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
