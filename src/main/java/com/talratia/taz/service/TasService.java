package com.talratia.taz.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talratia.security.atasImpl;

/**
 * The SDK's background service: started as a plain service on older platforms, run as a periodic
 * job from Android 8 on. Each run reloads the native code and runs its background operations.
 */
public class TasService extends JobService {

  public static boolean useJobService(Context context) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  private int runBackgroundOperations() {
    return atasImpl.loadLibrariesAndCheck(getApplicationContext(), false, false);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    runBackgroundOperations();
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public boolean onStartJob(JobParameters params) {
    runBackgroundOperations();
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return false;
  }
}
