/*
 * Click listener for the push-notification screen, where kind picks the action. Kind 1 records a
 * dismiss event, stores notifications as disabled and calls onSettingsReturned. Kind 0 requests a
 * push token if the local store says push is off, opens system settings if the system blocks
 * notifications, and otherwise calls onSettingsReturned. activity must be a
 * PushNotificationActivity; any other kind throws NullPointerException.
 */
package com.gallario.android.clients.push;

import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.tracking.AtInternetTracker;

public final class PushEnableClickListener implements View.OnClickListener {
  public PushEnableClickListener(int kind, Object activity) {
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
      AtInternetTracker.trackEventWithBundle(((PushNotificationActivity)this.activity).getFeatureName(), "dismiss", "userPushNotificationsDismissEnroll", null);
      PreferencesStore.putBoolean(PreferenceKey.USER_NOTIFICATIONS_ENABLED, false);
      ((PushNotificationActivity)this.activity).onSettingsReturned();
    }

    else {
      // Checked in order: the app-level push flag first, then the system notification permission,
      // so settings open only once push is already enabled locally.
      if (!BaseApplication.getLocalStore().isPushEnabled()) {
        ((PushNotificationActivity)this.activity).getBinding().setSelected(true);
        ((PushNotificationActivity)this.activity).getViewModel().requestPushToken();
      }

      else if(!NotificationManagerCompat.from((PushNotificationActivity)this.activity).areNotificationsEnabled()){
        ((PushNotificationActivity)this.activity).openNotificationSettings();
      }

      else{
        ((PushNotificationActivity)this.activity).onSettingsReturned();
      }
    }
  }

  public final int kind;

  public final Object activity;
}
