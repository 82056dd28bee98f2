/*
 * Click listener whose kind picks the action: 0 opens notification settings and 1 redirects to the
 * disconnected screen. activity must be a PushNotificationActivity; any other kind throws
 * NullPointerException.
 */
package com.gallario.android.clients.push;

import android.view.View;

public final class PushDismissClickListener implements View.OnClickListener {
  public PushDismissClickListener(int kind, Object activity) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View p0) {
    int kind = this.kind;

    if (kind != 0) {

      if (kind != 1) {
        throw null;
      }

      ((PushNotificationActivity)this.activity).redirectToDisconnected("", null, null);
    }
    else {
      ((PushNotificationActivity)this.activity).openNotificationSettings();
    }
  }

  public final int kind;

  public final Object activity;
}
