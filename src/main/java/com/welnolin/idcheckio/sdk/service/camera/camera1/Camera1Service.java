/*
 * Drives one device camera through the legacy android.hardware.Camera API and forwards its preview
 * frames, JPEG pictures, sensor readings and recorded video to an ICameraCallback. startCamera
 * must run first, because it stores the Characteristics and builds the renderer that openCamera
 * and the preview code rely on. openCamera opens the camera and applies its sizes and orientation,
 * and the preview then starts once a SurfaceTexture reaches handleSetSurfaceTexture. A one-permit
 * semaphore orders these two calls: a texture that arrives before the camera is open is stored and
 * applied at the end of openCamera. Preview frames use a single reused buffer, so after the first
 * frame another one is delivered only when enableSendNextPreviewFrame queues the buffer again.
 */
package com.welnolin.idcheckio.sdk.service.camera.camera1;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

import com.welnolin.android.etrace.RemoteTrace;
import com.welnolin.idcheckio.sdk.bean.Characteristics;
import com.welnolin.idcheckio.sdk.bean.EnumInternalError;
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel;
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError;
import com.welnolin.idcheckio.sdk.interfaces.camera.Facing;
import com.welnolin.idcheckio.sdk.module.ui.IFinalResultListener;
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler;
import com.welnolin.idcheckio.sdk.service.camera.CameraService;
import com.welnolin.idcheckio.sdk.service.camera.CameraType;
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback;
import com.welnolin.idcheckio.sdk.service.camera.ICameraException;
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer;
import com.welnolin.idcheckio.sdk.service.log.LoggingService;
import com.welnolin.idcheckio.sdk.service.video.MediaMuxerCaptureWrapper;
import com.welnolin.idcheckio.sdk.service.view.DebugQuadView;
import com.welnolin.idcheckio.sdk.utils.DeviceUtils;
import com.welnolin.idcheckio.sdk.utils.SizeUtils;
import com.welnolin.idcheckio.sdk.utils.Timer;
import com.welnolin.protobuf.zmqpb.ZmqProtobuf;
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse;

import com.google.protobuf.ByteString;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

public class Camera1Service implements CameraService, Camera.ErrorCallback, Camera.PreviewCallback, Camera.PictureCallback {

    private final String TAG = "Camera1Service";
    private ICameraException iCameraException;
    private IFinalResultListener iFinalResultListener;
    private ICameraCallback iCameraCallback;
    private Characteristics mCharacteristics;
    private Camera mCamera;
    private SurfaceViewRenderer cameraView;
    /**
     * Counts preview frames since startCamera or resetSession. Only the first MAX_MEASUREMENTS
     * frames (frames 0 to 4) trigger logCharacteristics.
     */
    private int cpt = 0;
    /**
     * The only preview callback buffer. It is replaced under imageBufferLock whenever its size
     * must follow the current preview format, and queued again for each frame that is wanted. It
     * starts empty until a texture is applied.
     */
    private byte[] imageBuffer = new byte[0];
    private final Object imageBufferLock = new Object();
    /**
     * Volatile, so a change made by startPreview or stopPreview on one thread is seen by a thread
     * that later calls enableSendNextPreviewFrame.
     */
    private volatile boolean sendPreview = false;
    private final int MAX_MEASUREMENTS = 5;
    private Context mContext;
    /**
     * Must be set through the setter before a texture is applied, since handleSetSurfaceTexture
     * calls startAutofocus on it with no null check.
     */
    public Camera1AutoFocusService camera1AutoFocusService;
    /**
     * True from the end of a successful openCamera until stop or onError. handleSetSurfaceTexture
     * applies a texture only while this is true.
     */
    private boolean isStarted = false;
    private boolean isRecording = false;

    /**
     * Number of one-shot focus attempts made for the current picture. It is reset by each
     * takePicture and caps the retries at five.
     */
    private int tryAutoFocusCnt = 0;
    /**
     * Together with texture, holds a SurfaceTexture that arrived while the camera was not started.
     * openCamera consumes it.
     */
    private boolean isTextureReady = false;
    private SurfaceTexture texture = null;
    /**
     * One permit, held by openCamera and handleSetSurfaceTexture while they read or change the
     * started state and the pending texture.
     */
    private Semaphore semaphore = new Semaphore(1);

    /**
     * Only stores the collaborators. No camera is opened here.
     */
    public Camera1Service(
            ICameraException iCameraException,
            ICameraCallback iCameraCallback,
            IFinalResultListener iFinalResultListener,
            Context me
    ) {
        this.iCameraCallback = iCameraCallback;
        this.iCameraException = iCameraException;
        this.iFinalResultListener = iFinalResultListener;
        mContext = me;
    }


    @Override
    public void startCamera(Characteristics characteristics, CameraHandler cameraHandler) {
        isStarted = false;
        isTextureReady = false;
        texture = null;
        this.cpt = 0;
        mCharacteristics = characteristics;
        cameraView = new SurfaceViewRenderer(mContext, cameraHandler, characteristics, iCameraCallback, isPortrait());
    }

    @Override
    public void stopCamera() {
        stop();
    }

    /**
     * Destroy camera (only camera1)
     */
    private void stop() {
        if (mCamera != null) {
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        isStarted = false;
        DebugQuadView.Companion.setVideoStartTs(0L);
    }

    /**
     * Open camera with desired parameters
     */
    @Override
    public void openCamera() {
        // Tracks whether this method still holds the permit, so the RuntimeException handler
        // releases it only when it was acquired and not yet given back.
        boolean permitHeld = false;
        try {
            semaphore.acquire();
            permitHeld = true;
            LoggingService.writeLog(TAG, "Opening camera", EnumLogLevel.DEBUG, null);
            // Camera.open throws a RuntimeException when the camera cannot be opened. That failure
            // is reported as NO_CAMERA through onSdkFailed.
            mCamera = Camera.open(mCharacteristics.getCameraID());
            mCamera.setErrorCallback(this);

            // on met les bonnes params dans la cam
            Camera.Parameters parameters = mCamera.getParameters();
            // Runs after mCamera is assigned, because setCameraDisplayOrientation applies the
            // angle only when a camera is open.
            setCameraDisplayOrientation();
            parameters.setPreviewSize(mCharacteristics.getPreviewSize().getWidth(), mCharacteristics.getPreviewSize().getHeight());
            parameters.setPictureSize(mCharacteristics.getPictureSize().getWidth(), mCharacteristics.getPictureSize().getHeight());
            parameters.setPictureFormat(ImageFormat.JPEG);

            mCamera.setParameters(parameters);

            logOpenedCamera();

            // A texture handed over before the camera was open is kept in texture. Both fields are
            // cleared before the hand-over so the same texture is not applied twice.
            SurfaceTexture pendingTexture = null;
            if (isTextureReady) {
                pendingTexture = texture;
                isTextureReady = false;
                texture = null;
            }
            // The started flag is set before the permit is released, so a texture arriving from
            // this point on is applied directly rather than stored.
            isStarted = true;
            semaphore.release();
            permitHeld = false;
            // The stored texture is applied once the permit is free, because
            // handleSetSurfaceTexture takes the permit itself.
            if (pendingTexture != null) {
                LoggingService.writeLog(TAG, "Opening camera, setting texture", EnumLogLevel.DEBUG, null);
                handleSetSurfaceTexture(pendingTexture);
            }
        } catch (final RuntimeException e) {
            if (permitHeld) {
                semaphore.release();
            }
            LoggingService.writeLog(TAG, "La caméra " + mCharacteristics.getCameraID() + " n'est pas accessible. Erreur lors de l'ouverture.", EnumLogLevel.ERROR, e);
            iFinalResultListener.onSdkFailed(new ErrorMsg(IdcheckioError.NO_CAMERA, null, "No camera available for session, did you grant permission?"), true);
        } catch (InterruptedException ie) {
            LoggingService.writeLog(TAG, "The camera1Service thread has been interrupted.", EnumLogLevel.WARN, ie);
        }
    }

    public void setCamera1AutoFocusService(Camera1AutoFocusService autoFocusService) {
        camera1AutoFocusService = autoFocusService;
    }

    /**
     * Start and apply preview (method only for camera1)
     */
    @Override
    public void handleSetSurfaceTexture(SurfaceTexture surfaceTexture) {
        try {
            semaphore.acquire();
            if (isStarted && (mCamera != null)) {
                LoggingService.writeLog(TAG, "Camera started, applying texture", EnumLogLevel.DEBUG, null);
                surfaceTexture.setOnFrameAvailableListener(cameraView);
                mCamera.setPreviewTexture(surfaceTexture);
                mCamera.startPreview();
                // The callback is cleared and set again, then a new buffer sized from the current
                // preview format is queued. This lets exactly one first frame reach
                // onPreviewFrame.
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.setPreviewCallbackWithBuffer(this);
                synchronized (imageBufferLock) {
                    imageBuffer = new byte[getBufferLength()];
                    mCamera.addCallbackBuffer(imageBuffer);
                }

                camera1AutoFocusService.startAutofocus();

                // Confirms that the preview is running and reports the horizontal view angle, in
                // degrees, of the open camera.
                iCameraCallback.sendCallbackMessage(ZmqProtobuf.CameraResponse.newBuilder().setOk(true)
                        .setHFov(currentHFov())
                        .build());

            } else {
                LoggingService.writeLog(TAG, "Camera not started, saving the current texture", EnumLogLevel.DEBUG, null);
                isTextureReady = true;
                texture = surfaceTexture;
            }
            semaphore.release();
        } catch (IOException e) {
            semaphore.release();
            iCameraCallback.sendCallbackMessage(ZmqProtobuf.CameraResponse.newBuilder().setOk(false).build());
            stop();
            iCameraException.onCameraError(10001);
        } catch (InterruptedException ie) {
            LoggingService.writeLog(TAG, "The camera1Service thread has been interrupted.", EnumLogLevel.WARN, ie);
        }
    }

    /**
     * Tell if activity is in portrait or landscape (method only for camera1)
     *
     * @return true if portrait
     */
    public boolean isPortrait() {
        // Only ORIENTATION_PORTRAIT counts. Landscape, square and undefined configurations all
        // return false.
        Configuration configuration = mContext.getResources().getConfiguration();
        int rotation = configuration.orientation;
        return rotation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean isStarted() {
        return isStarted;
    }

    public Camera.CameraInfo makeCameraInfo() {
        return new Camera.CameraInfo();
    }

    /**
     * Set display camera orientation (method only for camera1)
     * <p>
     * NB: call method when camera is open
     */
    public void setCameraDisplayOrientation() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int angleRotate = 0;
        int rotation = windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                angleRotate = 0;
                break;
            case Surface.ROTATION_90:
                angleRotate = 90;
                break;

            case Surface.ROTATION_180:
                angleRotate = 180;
                break;
            case Surface.ROTATION_270:
                angleRotate = 270;
                break;
        }

        int result;
        // Front camera example: orientation 270 at ROTATION_0 gives 270, and mirroring gives (360
        // - 270) % 360 = 90.
        if (mCharacteristics.getFacing() == Facing.FRONT) {
            result = (mCharacteristics.getOrientationValue() + angleRotate) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (mCharacteristics.getOrientationValue() - angleRotate + 360) % 360;
        }

        // Device-specific compensation
        if (Build.MODEL.equals("Nexus 5X") && mCharacteristics.getFacing() == Facing.FRONT) {
            result = (result + 180) % 360;
        }

        // When no camera is open the angle is computed but not applied, which is why openCamera
        // calls this method after opening.
        if (mCamera != null) {
            mCamera.setDisplayOrientation(result);
        }
    }

    @Override
    public void resetSession() {
        // Restarts the frame counter, so the next five preview frames log the sensor
        // characteristics again.
        this.cpt = 0;
    }

    @Override
    public void startPreview() {
        // Queues the buffer right away, so frames start flowing without waiting for a separate
        // enable call.
        sendPreview = true;
        enableSendNextPreviewFrame();
    }

    @Override
    public void stopPreview() {
        sendPreview = false;
    }

    @Override
    public void enableSendNextPreviewFrame() {
        LoggingService.writeLog(TAG, "Enabling sending next frame.", EnumLogLevel.VERBOSE, null);
        if (sendPreview && mCamera != null) {
            // The buffer is read under the lock, so a replacement made in handleSetSurfaceTexture
            // or stopVideo has finished before it is queued.
            synchronized (imageBufferLock) {
                mCamera.addCallbackBuffer(imageBuffer);
            }
        }
    }

    /**
     * Creates the idcheckio_temp folder under the app files directory when it is missing. The file
     * is named after the video action id, for example 3.mp4, or liveness.mp4 when the id is null.
     */
    private String getVideoFileName() {
        String dirPathName = mContext.getFilesDir().getAbsolutePath() + "/idcheckio_temp";
        File dir = new File(dirPathName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return mContext.getFilesDir().getAbsolutePath() + "/idcheckio_temp/" + (mCharacteristics.getVideoActionId() != null ? mCharacteristics.getVideoActionId() : "liveness") + ".mp4";
    }

    @Override
    public void startVideo(int videoActionId, boolean withAudio, boolean activateSplitScreen) {
        // The characteristics are updated before the muxer is created, because getVideoFileName
        // reads the action id set here.
        mCharacteristics.setWithAudio(withAudio);
        mCharacteristics.setCaptureType(CameraType.VIDEO);
        mCharacteristics.setVideoActionId(videoActionId);

        try {
            MediaMuxerCaptureWrapper muxerCaptureWrapper = new MediaMuxerCaptureWrapper(getVideoFileName(), activateSplitScreen, videoActionId);
            cameraView.setMediaMuxer(muxerCaptureWrapper);
        } catch (IOException e) {
            e.printStackTrace();
            LoggingService.writeLog(TAG, "Failed to create the video muxer.", EnumLogLevel.ERROR, e);
            mCharacteristics.setCaptureType(CameraType.PREVIEW);
            iCameraCallback.sendCallbackMessage(ZmqProtobuf.StartAudioVideoCaptureResponse.newBuilder().setOk(false)
                    .setTsStarted(Timer.INSTANCE.getTime())
                    .setReason("Failed to create the video muxer.")
                    .setVideoActionId(videoActionId).build());
            return;
        }
        // Recording starts only once the muxer is attached to the renderer.
        cameraView.startRecording();
        isRecording = true;
        cameraView.onStart();
    }

    @Override
    public void stopVideo(Integer videoActionId) {
        // All three objects are required. stopRecording runs whenever they exist, but the camera
        // is reconnected only when a recording was started through startVideo.
        if ((cameraView != null) && (mCharacteristics != null) && (mCamera != null)) {
            cameraView.stopRecording();
            mCharacteristics.setVideoActionId(videoActionId);

            if (isRecording) {
                LoggingService.writeLog(TAG, "Stopping video recording...", EnumLogLevel.DEBUG, null);
                mCharacteristics.setCaptureType(CameraType.PREVIEW);
                isRecording = false;
                try {
                    // After reconnecting, the preview callback and a new buffer sized from the
                    // current preview format are installed again, so preview frames resume. A
                    // failure is only logged.
                    mCamera.reconnect();
                    mCamera.setPreviewCallbackWithBuffer(this);
                    synchronized (imageBufferLock) {
                        imageBuffer = new byte[getBufferLength()];
                        mCamera.addCallbackBuffer(imageBuffer);
                    }
                } catch (IOException e) {
                    LoggingService.writeLog(TAG, "Failed to reconnect camera after record.",
                            EnumLogLevel.ERROR, e);
                }
            }
        }
    }

    @Override
    public void changeWhiteBalance(boolean lock) {
        if (mCamera != null) {
            try {
                Camera.Parameters params = mCamera.getParameters();
                if (params.isAutoWhiteBalanceLockSupported()) {
                    params.setAutoWhiteBalanceLock(lock);
                }
                mCamera.setParameters(params);
                if (lock) {
                    sendCallbackMessage(ZmqProtobuf.Request.Kind.LOCK_AWB, ZmqProtobuf.Response.Status.OK);
                } else {
                    sendCallbackMessage(ZmqProtobuf.Request.Kind.UNLOCK_AWB, ZmqProtobuf.Response.Status.OK);
                }
            } catch (RuntimeException e) {
                LoggingService.writeLog(TAG, "Parameters not supported on this device : Lock auto white balance", EnumLogLevel.WARN, e);
                if (lock) {
                    sendCallbackMessage(ZmqProtobuf.Request.Kind.LOCK_AWB, ZmqProtobuf.Response.Status.KO);
                } else {
                    sendCallbackMessage(ZmqProtobuf.Request.Kind.UNLOCK_AWB, ZmqProtobuf.Response.Status.KO);
                }
            }
        }
    }

    @Override
    public void changeAutoExposure(boolean lock) {
        if (mCamera != null) {
            try {
                Camera.Parameters params = mCamera.getParameters();
                if (params.isAutoExposureLockSupported()) {
                    params.setAutoExposureLock(lock);
                }
                mCamera.setParameters(params);
                if (lock) {
                    sendCallbackMessage(ZmqProtobuf.Request.Kind.LOCK_AE, ZmqProtobuf.Response.Status.OK);
                    logCharacteristics();
                } else {
                    sendCallbackMessage(ZmqProtobuf.Request.Kind.UNLOCK_AE, ZmqProtobuf.Response.Status.OK);
                }
            } catch (RuntimeException e) {
                LoggingService.writeLog(TAG, "Parameters not supported on this device : Lock auto exposure", EnumLogLevel.WARN, e);
                if (lock) {
                    sendCallbackMessage(ZmqProtobuf.Request.Kind.LOCK_AE, ZmqProtobuf.Response.Status.KO);
                    logCharacteristics();
                } else {
                    sendCallbackMessage(ZmqProtobuf.Request.Kind.UNLOCK_AE, ZmqProtobuf.Response.Status.KO);
                }
            }
        }

    }

    @Override
    public void startFlash() {
        if (mCamera != null) {
            try {
                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(params);
            } catch (RuntimeException e) {
                LoggingService.writeLog(TAG, "Parameters not supported on this device : flash mode -> torch", EnumLogLevel.WARN, e);
            }
        }
    }

    @Override
    public void stopFlash() {
        if (mCamera != null) {
            try {
                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(params);
            } catch (RuntimeException e) {
                LoggingService.writeLog(TAG, "Parameters not supported on this device : flash mode -> off", EnumLogLevel.WARN, e);
            }
        }
    }

    @Override
    public double currentHFov() {
        double hFov = 0;
        if (mCamera != null) {
            Camera.Parameters params = mCamera.getParameters();
            hFov = params.getHorizontalViewAngle();
        }
        return hFov;
    }


    @Override
    public void takePicture(boolean isManualClick) {
        tryAutoFocusCnt = 0;
        retryTakePicture(isManualClick);
    }

    /**
     * Stops continuous autofocus and runs a one-shot focus. Nothing happens when either the focus
     * service or the camera is missing.
     */
    private void retryTakePicture(final boolean isManualClick) {
        if (camera1AutoFocusService != null && mCamera != null) {
            camera1AutoFocusService.stopAutoFocus();
            camera1AutoFocusService.oneShotFocus(mCamera, new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // A camera released while focusing makes the callback do nothing.
                    if (mCamera != null) {
                        try {
                            tryAutoFocusCnt++;
                            if (success) {
                                LoggingService.writeLog(TAG, "takePicture Autofocus OK", EnumLogLevel.VERBOSE, null);
                                // Only the JPEG callback is passed, and shutter and raw callbacks
                                // are null. The result arrives in onPictureTaken.
                                mCamera.takePicture(null, null, Camera1Service.this);
                            } else {
                                LoggingService.writeLog(TAG, "takePicture Autofocus KO", EnumLogLevel.VERBOSE, null);
                                // A failed focus is retried while fewer than five attempts have
                                // been made. The fifth failure takes the picture anyway, so at
                                // most five focus attempts run for each picture.
                                if (tryAutoFocusCnt < 5) {
                                    retryTakePicture(isManualClick);
                                } else {
                                    LoggingService.writeLog(TAG, "takePicture Autofocus KO " + tryAutoFocusCnt + " times => taking photo", EnumLogLevel.DEBUG, null);
                                    mCamera.takePicture(null, null, Camera1Service.this);
                                }
                            }
                        } catch (RuntimeException e) {
                            LoggingService.writeLog(TAG, "Take picture failed because of an hardware error or a low-level error.", EnumLogLevel.ERROR, e);
                            // A failed takePicture is tried once more. If that also throws,
                            // TAKE_PICTURE_FAILED is reported to the error listener.
                            if (mCamera != null) {
                                try {
                                    mCamera.takePicture(null, null, Camera1Service.this);
                                } catch (RuntimeException e2) {
                                    LoggingService.writeLog(TAG, "Take picture is blocked, we can't take a picture.", EnumLogLevel.ERROR, e);
                                    iCameraException.onCameraError(EnumInternalError.TAKE_PICTURE_FAILED.getCode());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends a status reply for a lock request. Nothing is sent when no callback is registered.
     */
    private void sendCallbackMessage(ZmqProtobuf.Request.Kind requestCommand, ZmqProtobuf.Response.Status status) {
        if (iCameraCallback != null) {
            iCameraCallback.sendCallbackMessage(ZmqProtobuf.Response.newBuilder()
                    .setRequest(requestCommand)
                    .setStatus(status)
                    .build());
        }
    }

    @Override
    public SurfaceViewRenderer getCameraView() {
        return cameraView;
    }

    /**
     * Compute the preview buffer size from the preview size and the preview format
     *
     * @return buffer length in bytes
     */
    private int getBufferLength() {
        int l = mCharacteristics.getPreviewSize().getWidth() * mCharacteristics.getPreviewSize().getHeight();
        int bitsPerPixel = ImageFormat.getBitsPerPixel(mCamera.getParameters().getPreviewFormat());
        return ((l * bitsPerPixel) / 8);
    }

    /**
     * Ranges are in frames per second times 1000. Only fixed ranges (min equal to max) at or above
     * max fps count, so max acts as the lowest accepted rate. Returns the smallest such rate.
     * Example: ranges 15000-15000, 30000-30000 and 24000-30000 with max 20 give 30. Returns -1
     * when none match.
     */
    private int getFpsFromRange(List<int[]> fpsRange, int max) {
        int smallestRange = -1;
        Iterator<int[]> it = fpsRange.iterator();
        while (it.hasNext()) {
            int[] range = it.next();
            int fps = range[0] / 1000;
            if (range[0] >= (max * 1000) && range[0] == range[1]) { // it has to have a constant fps within the range of min = max required
                if (smallestRange == -1) { // first compatible fps
                    smallestRange = range[0] / 1000;
                } else {
                    if (fps < smallestRange) {
                        smallestRange = fps;
                    }
                }
            }
        }
        return smallestRange;
    }


    /**
     * Sends the JPEG picture and restarts the preview
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The bytes are copied into the message. The width and height sent are the configured
        // picture size, not values read from the JPEG.
        if (data != null) {
            LoggingService.writeLog(TAG, "picture taken and not null", EnumLogLevel.VERBOSE, null);
            iCameraCallback.sendCallbackMessage(ZmqProtobufResponse.Image.newBuilder()
                    .setData(ByteString.copyFrom(data))
                    .setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG)
                    .setWidth(mCharacteristics.getPictureSize().getWidth())
                    .setHeight(mCharacteristics.getPictureSize().getHeight())
                    .build());

            LoggingService.writeLog(TAG, "picture sent", EnumLogLevel.DEBUG, null);
            // The legacy API stops the preview after takePicture, so it is started again here. A
            // null picture leaves the preview stopped.
            mCamera.startPreview();
        }
    }

    /**
     * For preview, We prefer to send raw data
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        LoggingService.writeLog(TAG, "onPreviewFrame", EnumLogLevel.VERBOSE, null);
        // The frame goes out with the configured preview size, labelled NV21, with a timestamp in
        // milliseconds from the camera clock in nanoseconds. The buffer is not queued again here,
        // so the next frame waits for enableSendNextPreviewFrame.
        iCameraCallback.sendPreview(
                data,
                mCharacteristics.getPreviewSize().getWidth(),
                mCharacteristics.getPreviewSize().getHeight(),
                ZmqProtobufResponse.eImageFormat.ImageFormat.NV21,
                Timer.INSTANCE.getCameraNanoTime() / 1000000);
        // The same bytes are also given to the renderer, which writes them to the video when a
        // recording is active.
        cameraView.record(data);

        // The post-increment means frames with counts 0 to 4 log characteristics, which makes five
        // measurements each session.
        if (cpt++ < MAX_MEASUREMENTS) {
            logCharacteristics();
        }
    }

    private void logCharacteristics() {
        // The three values stay null when no camera is open. A key that is missing from the
        // parameters becomes N/A.
        String ISO = null;
        String expoDuration = null;
        String aperture = null;
        if (mCamera != null) {
            Camera.Parameters params = mCamera.getParameters();
            if (params.get("iso") != null) {
                ISO = params.get("iso");
            } else {
                ISO = "N/A";
            }
            List<String> apertureProperties =
                    Arrays.asList("lensAperture", "aperture", "fnumber", "f-number", "fstop", "f-stop", "f-ratio", "focale-number", "focale-ratio");
            // get aperture property from different vendors
            for (int i = 0; i < apertureProperties.size(); i++) {
                String apertureProperty = apertureProperties.get(i);
                if (params.get(apertureProperty) != null) {
                    aperture = params.get(apertureProperty);
                    break;
                }
            }
            // Otherwise the aperture is built from a numerator and denominator pair, for example
            // 18 and 10 give 1.8, and N/A when either part is missing.
            if (aperture == null) {
                String apertureValue = params.get("fnumber-value-numerator");
                String apertureDenom = params.get("fnumber-value-denominator");
                if (apertureValue != null && apertureDenom != null) {
                    aperture = String.valueOf(Float.valueOf(apertureValue) / Float.valueOf(apertureDenom));
                } else {
                    aperture = "N/A";
                }
            }

            if (params.get("exposure-time") != null) {
                expoDuration = params.get("exposure-time");
            } else {
                expoDuration = "N/A";
            }
        }

        LoggingService.writeLog(TAG, "logCharacteristics: ISO=" + ISO + ", expoDuration=" + expoDuration + ", aperture=" + aperture, EnumLogLevel.DEBUG, null);
        // The readings are sent as strings, exactly as the camera parameters report them.
        iCameraCallback.sendCallbackMessage(ZmqProtobuf.Measurement.newBuilder()
                .setSensor(ZmqProtobuf.SensorMeasurement.newBuilder()
                        .setExposureTime(expoDuration)
                        .setAperture(aperture)
                        .setSensitivity(ISO)
                        .build())
                .build());
    }

    private void logOpenedCamera() {
        if (mCharacteristics != null) {
            // The legacy API reports no hardware level, so the fixed text unsupported is traced
            // and logged.
            final String hardwareLevel = "unsupported";
            RemoteTrace.trace("Camera API : hardwareLevel=" + hardwareLevel + "!");
            LoggingService.writeLog(TAG, "Camera ACTIVATED : cameraID=" + mCharacteristics.getCameraID() + ", facing=" + mCharacteristics.getFacing() + " -> hardwareLevel=" + hardwareLevel + "!", EnumLogLevel.DEBUG, null);
        }
    }

    @Override
    public void onError(int error, Camera camera) {
        // Cleared first, so that a texture arriving after the error is stored instead of being
        // applied to a failing camera.
        isStarted = false;
        LoggingService.writeLog(TAG, "Camera error : " + error, EnumLogLevel.ERROR, null);
        switch (error) {
            case Camera.CAMERA_ERROR_UNKNOWN:
                this.stop();
                iCameraException.onCameraError(error);
                break;
            // An evicted camera is only reported as a disconnection and is not stopped here. Every
            // other code releases the camera and is passed to onCameraError.
            case Camera.CAMERA_ERROR_EVICTED:
                iCameraException.onCameraDisconnection();
                break;
            case Camera.CAMERA_ERROR_SERVER_DIED:
                this.stop();
                iCameraException.onCameraError(error);
                break;
            default:
                this.stop();
                iCameraException.onCameraError(error);
                break;
        }
    }

    public Camera getmCamera() {
        return mCamera;
    }

    /**
     * Opens each camera for a short time to read its parameters, then releases it. A camera that
     * throws is logged and skipped, so the list can be shorter than the camera count, and the
     * order of entries follows the camera ids.
     */
    public List<Characteristics> getAllCameraInfos(Context context) {
        List<Characteristics> cameraCharacteristics = new ArrayList<>();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            try {
                Camera.CameraInfo cameraInfo = makeCameraInfo();
                Camera.getCameraInfo(camIdx, cameraInfo);
                Camera cam = Camera.open(camIdx);
                Camera.Parameters param = cam.getParameters();
                Characteristics characteristics = new Characteristics();
                characteristics.setCameraID(camIdx);

                characteristics.setPreviewSizeList(SizeUtils.INSTANCE.convertToAXTSize(param.getSupportedPreviewSizes()));
                characteristics.setPictureSizeList(SizeUtils.INSTANCE.convertToAXTSize(param.getSupportedPictureSizes()));
                characteristics.setVideoSizeList(SizeUtils.INSTANCE.convertToAXTSize(param.getSupportedVideoSizes()));

                characteristics.setFacing(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Facing.FRONT : Facing.BACK);
                characteristics.setOrientationValue(cameraInfo.orientation);

                characteristics.setModelName(DeviceUtils.Companion.getModelName());

                // Flash counts as available only when torch mode is supported. A null list of
                // flash modes means no flash.
                if (param.getSupportedFlashModes() != null) {
                    characteristics.setFlashAvailable(param.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH));
                } else {
                    characteristics.setFlashAvailable(false);
                }

                // Formats, hardware level and the record-and-grab flag are fixed values for this
                // API rather than values read from the camera.
                characteristics.setImageFormat("NV21");
                characteristics.setVideoFormat("MPEG_4");
                characteristics.setHardWareLevel(null);

                characteristics.setCanRecordAndGrabPreviews(true);

                characteristics.setHorizontalViewAngle((double) param.getHorizontalViewAngle());
                characteristics.setVerticalViewAngle((double) param.getVerticalViewAngle());
                characteristics.setFocalLength(param.getFocalLength());
                characteristics.setSensorSize(computeSensorSize(param));
                characteristics.setZoom(param.getZoom());
                characteristics.setAntiBanding(param.getAntibanding());
                characteristics.setSceneMode(param.getSceneMode());
                characteristics.setExposureCompensation(param.getExposureCompensation());
                characteristics.setAutoExposureLocked(param.getAutoExposureLock());
                characteristics.setAutoExposureLockSupported(param.isAutoExposureLockSupported());
                characteristics.setAutoWhiteBalanceLocked(param.getAutoWhiteBalanceLock());
                characteristics.setAutoWhiteBalanceLockSupported(param.isAutoWhiteBalanceLockSupported());
                characteristics.setVideoStabilized(param.getVideoStabilization());
                characteristics.setVideoStabilizationSupported(param.isVideoStabilizationSupported());


                cam.release();
                LoggingService.writeLog(TAG, "getAllCameraInfos() > characteristics :" + characteristics, EnumLogLevel.DEBUG, null);

                cameraCharacteristics.add(characteristics);
            } catch (final RuntimeException e) {
                LoggingService.writeLog(TAG, "La caméra " + camIdx + " n'est pas accessible. Erreur lors de la récupération des informations.", EnumLogLevel.ERROR, e);
            }
        }

        return cameraCharacteristics;
    }

    /**
     * Uses the pinhole relation, size = focal length * 2 * tan(angle / 2). Example: focal length
     * 4.0 and a 60 degree horizontal angle give 4.0 * 2 * tan(30°) ≈ 4.62. The result is a "width
     * x height" string in the units of the focal length.
     */
    private String computeSensorSize(Camera.Parameters params) {
        float focalLength = params.getFocalLength();
        float horizontalViewAngle = params.getHorizontalViewAngle();
        float verticalViewAngle = params.getVerticalViewAngle();

        double alphaHFOV = 2 * Math.tan(Math.toRadians(horizontalViewAngle) / 2);
        double alphaVFOV = 2 * Math.tan(Math.toRadians(verticalViewAngle) / 2);

        double sensorWidth = focalLength * alphaHFOV;
        double sensorHeight = focalLength * alphaVFOV;

        return sensorWidth + " x " + sensorHeight;
    }
}
