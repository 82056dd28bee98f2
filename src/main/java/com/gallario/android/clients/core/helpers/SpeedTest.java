/*
 * Times an operation and logs the result as a "speedTest" analytics event through
 * BaseApplication's device info. The event carries the current network type name and a time value.
 * Call start2 before stopAndLog; logInitialization instead logs a fixed time of 11000 with no
 * timing.
 */
package com.gallario.android.clients.core.helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.gallario.android.clients.core.BaseApplication;

import java.util.Date;

public class SpeedTest {

    private long startTime = 0;
    private long duration = new Date().getTime();
    private Context context;

    public SpeedTest(Context context){
        this.context =  context;
    }

    public void logInitialization() {
        Double duration = 11000.0;
        Bundle bundle = new Bundle();
        bundle.putString("typeConnection", ConnectivityHelper.getNetworkTypeName(context));
        bundle.putDouble("time",duration);
        BaseApplication.getDeviceInfo().logEvent("speedTest","ext.app_initialization",bundle);
    }

    public void start2(){
        startTime = new Date().getTime();
    }

    public void stopAndLog() {
        duration = new Date().getTime() - startTime;

        // The elapsed time is compared with the start timestamp. After start2, elapsed is a few ms
        // against an epoch value, so the event is logged. Without start2, startTime is 0 and
        // elapsed equals the current time, which is not below 0, so only the error is logged.
        if(duration < startTime) {
            // Multiplying by 10.0 and dividing by 10.0 leaves the rounded value unchanged, so the
            // logged time is in whole milliseconds.
            Double duration2 = Math.round(duration)*10.0/10.0;
            Bundle bundle= new Bundle();
            bundle.putString("typeConnection", ConnectivityHelper.getNetworkTypeName(context));
            bundle.putDouble("time",duration2);
            BaseApplication.getDeviceInfo().logEvent("speedTest","ext.app_initialization",bundle);
        } else {
            Log.e("SpeedTest", "SpeedTest not logged : Please use start() and stop() method before logSpeedTest() (or stopAndLogSpeedTest())");
        }
    }

}
