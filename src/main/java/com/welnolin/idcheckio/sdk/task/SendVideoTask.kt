/*
 * Reports a recorded video file to the camera callback as a StopAudioVideoCaptureResponse. The
 * first execute argument is a file path. If that file exists, doInBackground builds the response
 * with the absolute path, MPEG-4 format, the in-view-orientation flag and the actionId given at
 * construction. It sends the response through sendCallbackMessage from the worker thread.
 * onPostExecute runs on the main thread and deletes the file named by the task's result when it
 * exists.
 */
package com.welnolin.idcheckio.sdk.task

import android.os.AsyncTask

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

import java.io.File

/**
 * Video send task.
 *
 * @param cameraCallback Callback used to send the captured video.
 */
class SendVideoTask(private val cameraCallback: ICameraCallback, val actionId: Int) : AsyncTask<String, Void, String>() {

    override fun doInBackground(vararg params: String?): String? {
        LoggingService.writeLog(javaClass.simpleName, "doInBackground: start", EnumLogLevel.DEBUG)
        // Returns without sending anything when no path or a null path is passed.
        if (params.isNotEmpty() && params[0] != null) {
            val fileName = params[0] as String
            val videoFile = File(fileName)
            if (videoFile.exists()) {
                LoggingService.writeLog(javaClass.simpleName, "Video Size= ${videoFile.length()} bytes", EnumLogLevel.DEBUG)
                val videoCall = ZmqProtobuf.StopAudioVideoCaptureResponse.newBuilder()
                        .setVideo(ZmqProtobuf.CapturedAudioVideo.newBuilder()
                                .setPath(videoFile.absolutePath)
                                .setFormat(ZmqProtobuf.eVideoFormat.VideoFormat.MPEG_4)
                                .setVideoInViewOrientation(true).build())
                        .setVideoActionId(actionId)
                        .build()
                cameraCallback.sendCallbackMessage(videoCall)

            } else {
                LoggingService.writeLog(javaClass.simpleName, "doInBackground: file does not exist! '$fileName'", EnumLogLevel.ERROR)
            }

        }
        return null
    }

    /**
     * Logs a warning for a null result and an error when the named file is already gone.
     */
    override fun onPostExecute(fileName: String?) {
        LoggingService.writeLog(javaClass.simpleName, "onPostExecute: file sent '$fileName'", EnumLogLevel.DEBUG)
        if (fileName != null) {
            val videoFile = File(fileName)
            if (videoFile.exists()) {
                videoFile.delete()
            } else {
                LoggingService.writeLog(javaClass.simpleName, "onPostExecute: file does not exist! '$fileName'", EnumLogLevel.ERROR)
            }
        } else {
            LoggingService.writeLog(javaClass.simpleName, "onPostExecute: fileName is NULL!", EnumLogLevel.WARN)
        }
    }
}
