package com.talratia.device;

import android.util.Log;

import com.talratia.security.atasImpl;

/**
 * Log lines of the device helpers, under the SDK's tag.
 */
public final class Logger2 {
  public static void log(String message) {
    Log.d(atasImpl.TAG, message);
  }

  public static void v(String message) {
    Log.v(atasImpl.TAG, message);
  }

  public static void info(String message) {
    Log.i(atasImpl.TAG, message);
  }

  public static void error(String message) {
    Log.e(atasImpl.TAG, message);
  }

  public static void e(String message) {
    error(message);
  }
}
