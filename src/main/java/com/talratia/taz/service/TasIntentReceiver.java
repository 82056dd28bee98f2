package com.talratia.taz.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talratia.security.atasImpl;

/**
 * After a boot or an app update, starts or stops the background service as the last init saved.
 */
public class TasIntentReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    atasImpl.startServiceFromPrefs(context);
  }
}
