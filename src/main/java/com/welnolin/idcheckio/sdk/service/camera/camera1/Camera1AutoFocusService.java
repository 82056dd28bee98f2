/*
 * Runs a loop of single autofocus passes on a Camera1 camera, scheduling each pass from the result
 * of the one before. startAutofocus sets auto focus mode, resets the state and schedules an
 * immediate pass. Each pass runs oneShotFocus on a Timer thread, and the Camera callback picks the
 * next delay from the outcome. autofocusStatus is the shared state: getAutoFocusStatus exposes it,
 * and stopAutoFocus sets it to STOPPED, which ends rescheduling. The constructor registers this
 * object with the Camera1Service it reads the camera from.
 */
package com.welnolin.idcheckio.sdk.service.camera.camera1;

import android.graphics.Rect;
import android.hardware.Camera;

import com.welnolin.idcheckio.sdk.bean.AutoFocusStatus;
import com.welnolin.idcheckio.sdk.bean.DocumentType;
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel;
import com.welnolin.idcheckio.sdk.service.camera.AutoFocusService;
import com.welnolin.idcheckio.sdk.service.log.LoggingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Drives repeated one-shot autofocus cycles on a Camera1 camera.
 */
public class Camera1AutoFocusService implements AutoFocusService {

    private static final String TAG = "Camera1AutoFocusService";
    /**
     * Delay in milliseconds before the next pass after a success or once BLOCK is reached.
     * Failures below the block threshold retry after AUTOFOCUS_FAIL_TIMER instead.
     */
    private static final int AUTOFOCUS_TIMER     = 2500;
    private static final int AUTOFOCUS_FAIL_TIMER = 500;

    private Camera1Service  mCameraService;
    private Timer           autofocusTimer;
    private AutoFocusStatus autofocusStatus = AutoFocusStatus.FAIL;
    /**
     * Counts failed passes in a row. A success or startAutofocus resets it to 0, and reaching 3
     * switches the status to BLOCK.
     */
    private int             countBeforeBlocked = 0;
    private final DocumentType docType;

    public Camera1AutoFocusService(Camera1Service cameraService, DocumentType type) {
        LoggingService.writeLog(TAG,"Creating AutoFocusService", EnumLogLevel.DEBUG,null);
        mCameraService = cameraService;
        docType = type;
        mCameraService.setCamera1AutoFocusService(this);
    }

    /**
     * Each call cancels the previous Timer, then creates a new one and replaces the field. Only
     * the most recent timer can be cancelled by stopAutoFocus.
     */
    private void schedule(long delayMillis) {
        // While STOPPED nothing is scheduled, which is how the loop ends after stopAutoFocus. The
        // old Timer is cancelled first so only one pass is pending at a time.
        if (autofocusStatus != AutoFocusStatus.STOPPED) {
            if (autofocusTimer != null) {
                autofocusTimer.cancel();
            }
            autofocusTimer = new Timer();
            autofocusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LoggingService.writeLog(TAG, "Focusing in progress...", EnumLogLevel.DEBUG, null);
                    oneShotFocus();
                }
            }, delayMillis);
        }
    }

    /**
     * Callback on focus action complete.
     */
    private final Camera.AutoFocusCallback onAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // A result that arrives while the status is anything but IN_PROGRESS, for example
            // after stopAutoFocus, is only logged and schedules nothing.
            if (autofocusStatus == AutoFocusStatus.IN_PROGRESS) {
                LoggingService.writeLog(TAG, "onAutoFocus - success : "+success, EnumLogLevel.DEBUG, null);
                if (success) {
                    autofocusStatus = AutoFocusStatus.SUCCESS;
                    countBeforeBlocked = 0;
                    schedule(AUTOFOCUS_TIMER);
                } else {
                    // Example from a fresh start: the first and second failures give counts 1 and
                    // 2, set FAIL and retry after 500 ms. The third failure reaches 3, sets BLOCK
                    // and waits 2500 ms. Later failures stay BLOCK until a success resets the
                    // count.
                    ++countBeforeBlocked;
                    if (countBeforeBlocked >= 3) {
                        autofocusStatus = AutoFocusStatus.BLOCK;
                        schedule(AUTOFOCUS_TIMER);
                    } else {
                        autofocusStatus = AutoFocusStatus.FAIL;
                        schedule(AUTOFOCUS_FAIL_TIMER);
                    }
                }
            } else {
                LoggingService.writeLog(TAG, "Autofocus called by system (not requested)", EnumLogLevel.ERROR, null);
            }
        }
    };

    @Override
    public AutoFocusStatus getAutoFocusStatus() {
        return autofocusStatus;
    }

    public void oneShotFocus() {
        try {
            Camera camera = mCameraService.getmCamera();
            // UNAVAILABLE is set by startAutofocus when auto focus mode is unsupported, so passes
            // are skipped for such cameras.
            if (camera != null && autofocusStatus != AutoFocusStatus.UNAVAILABLE){
                autofocusStatus = AutoFocusStatus.IN_PROGRESS;
                camera.cancelAutoFocus();
                camera.autoFocus(onAutoFocusCallback);
            } else {
                LoggingService.writeLog(TAG, "oneShotFocus: Autofocus Not available", EnumLogLevel.ERROR, null);
            }
        } catch (Exception e){
            LoggingService.writeLog(TAG,"oneShotFocus: Autofocus failed", EnumLogLevel.ERROR, e);
            // On a camera error the preview is restarted and the loop continues at the slow rate;
            // countBeforeBlocked is left unchanged.
            autofocusStatus = AutoFocusStatus.BLOCK;
            if (mCameraService.getmCamera() != null) {
                mCameraService.getmCamera().stopPreview();
                mCameraService.getmCamera().startPreview();
                schedule(AUTOFOCUS_TIMER);
            }
        }
    }

    /**
     * Start autofocus
     */
    @Override
    public void startAutofocus() {
        // Clears any pending timer and leaves the status STOPPED, so when the camera is null
        // nothing new starts.
        stopAutoFocus();

        LoggingService.writeLog(TAG, "Starting AutoFocus", EnumLogLevel.DEBUG, null);
        Camera camera = mCameraService.getmCamera();

        if (camera != null) {

            Camera.Parameters params = camera.getParameters();
            //Add Autofocus parameters
            List<String> supportedFocusModes = params.getSupportedFocusModes();
            LoggingService.writeLog(TAG, new StringBuilder("Supported Focus Modes : ").append(supportedFocusModes.toString()).toString(), EnumLogLevel.DEBUG, null);
            if(supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                // set the focus mode to auto
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                // for liveness, use a single focus and metering zone in the middle
                if (docType == DocumentType.LIVENESS && (params.getMaxNumFocusAreas() > 0) && (params.getMaxNumMeteringAreas() > 0)) {
                    List<Camera.Area> focusAreas = new ArrayList<>();
                    final int focus_size = 100;
                    // Camera.Area coordinates run from -1000 to 1000 across the view, so this is a
                    // centred square 200 units wide, a tenth of each side, with the maximum weight
                    // of 1000.
                    focusAreas.add(new Camera.Area(new Rect(-focus_size, -focus_size, focus_size, focus_size), 1000));
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    params.setFocusAreas(focusAreas);
                    params.setMeteringAreas(focusAreas);
                }
                camera.setParameters(params);

                // The status must leave STOPPED before schedule runs, because schedule does
                // nothing while STOPPED. A delay of 0 starts the first pass right away on a new
                // Timer thread.
                autofocusStatus = AutoFocusStatus.FAIL;
                countBeforeBlocked = 0;
                schedule(0);
            } else {
                autofocusStatus = AutoFocusStatus.UNAVAILABLE;
                LoggingService.writeLog(TAG, "Focus mode AUTO is not supported", EnumLogLevel.WARN, null);
            }
        } else {
            LoggingService.writeLog(TAG, "Asking to start autofocus while camera is null", EnumLogLevel.WARN, null);
        }
    }

    /**
     * Stop autofocus
     */
    @Override
    public void stopAutoFocus() {
        if(autofocusTimer != null){
            LoggingService.writeLog(TAG, "Stopping autofocus", EnumLogLevel.DEBUG, null);
            autofocusTimer.cancel();
            autofocusTimer = null;
        }
        autofocusStatus = AutoFocusStatus.STOPPED;
    }

    /**
     * Variant that takes the camera and callback from the caller. When the camera is null,
     * autofocus is unavailable or a call throws, it reports false to the callback itself instead
     * of rescheduling.
     */
    void oneShotFocus(Camera camera, Camera.AutoFocusCallback callback) {
        try {
            if (camera != null && autofocusStatus != AutoFocusStatus.UNAVAILABLE){
                autofocusStatus = AutoFocusStatus.IN_PROGRESS;
                camera.cancelAutoFocus();
                camera.autoFocus(callback);
            } else {
                LoggingService.writeLog(TAG, (null == camera) ? "oneShotFocus No Camera" : "oneShotFocus Autofocus Not available", EnumLogLevel.ERROR, null);
                //use a fail safe
                callback.onAutoFocus(false, camera);
            }
        } catch (Exception e){
            LoggingService.writeLog(TAG,"Autofocus failed", EnumLogLevel.ERROR, null);
            //use a fail safe
            callback.onAutoFocus(false, camera);
        }
    }
}
