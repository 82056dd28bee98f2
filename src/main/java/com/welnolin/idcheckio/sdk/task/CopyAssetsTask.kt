/*
 * Copies three asset directories on a worker thread and then reports completion through an
 * ICopyAssetsCallback. The caller passes one Activity to execute. doInBackground hands it to
 * ResourcesUtilsKt.copyAssets for each directory and returns it. onPostExecute then runs on the
 * main thread, logs, and forwards that same Activity to onCopyDone.
 */
package com.welnolin.idcheckio.sdk.task

import android.app.Activity
import android.os.AsyncTask

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt

import java.io.IOException

/**
 * Copy assets task.
 *
 * @param iCopyAssetsCallback Callback called when copy is done.
 */
class CopyAssetsTask(private val iCopyAssetsCallback: ICopyAssetsCallback) : AsyncTask<Activity, Activity, Activity>() {

    companion object {
        private val TAG = "CopyAssetsTask"
    }

    override fun onPreExecute() {
        super.onPreExecute()
        LoggingService.writeLog(TAG, "Starting copy tasks.", EnumLogLevel.DEBUG, null)
    }

    override fun doInBackground(vararg activities: Activity): Activity {
        try {
            // The three copies share one try, so an IOException skips the remaining directories.
            // The callback still fires afterwards.
            ResourcesUtilsKt.copyAssets(ResourcesUtilsKt.LIVENESSQA_DIR, activities[0])
            ResourcesUtilsKt.copyAssets(ResourcesUtilsKt.REIKI_DIR, activities[0])
            ResourcesUtilsKt.copyAssets(ResourcesUtilsKt.IDOCDB_DIR, activities[0])
        } catch (e: IOException) {
            LoggingService.writeLog(TAG, "Error during assets copy.", EnumLogLevel.ERROR, e)
        }

        return activities[0]
    }

    override fun onPostExecute(activity: Activity) {
        super.onPostExecute(activity)
        LoggingService.writeLog(TAG, "Assets copy is done.", EnumLogLevel.INFO, null)
        iCopyAssetsCallback.onCopyDone(activity)
    }
}
