package com.talratia.taz.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * Schedules the SDK's periodic job, or cancels it.
 */
public final class TasServiceScheduler {
  private static final int JOB_ID = 0x7a5;

  public static void schedule(Context context, Class<?> service, long intervalMillis) {
    JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, service))
        .setPeriodic(intervalMillis)
        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        .build();
    ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
  }

  public static void cancel(Context context) {
    ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(JOB_ID);
  }
}
