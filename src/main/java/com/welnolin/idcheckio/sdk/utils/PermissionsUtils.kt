/*
 * Handles the runtime camera and record-audio permissions for a fragment in two steps:
 * checkAndRequestPermissions requests whatever is missing under one request code, and
 * verifyPermissions reads the result the system later sends back for that code. A false from the
 * first call means the answer is still pending, so that answer has to be passed through
 * verifyPermissions before the camera can be used.
 */
package com.welnolin.idcheckio.sdk.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

object PermissionsUtils {

    private const val TAG = "PermissionsUtils"
    /**
     * Shared by both methods; results arriving with any other request code make verifyPermissions
     * return false.
     */
    private const val REQUEST_ID_MULTIPLE_PERMISSIONS = 1

    /**
     * Check permissions needed by the camera activity : camera permission is mandatory, record-audio permission on user choice
     * @param fragment the camera fragment
     * @param needRecordAudio user choice
     * @return true if permissions are already granted, false if other user actions are needed
     */
    fun checkAndRequestPermissions(fragment: Fragment, needRecordAudio: Boolean): Boolean {

        // With no attached activity nothing can be checked or requested, so the call reports that
        // more action is needed.
        val activity = fragment.activity ?: return false
        val cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
        val recordAudioPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)

        val listPermissionsNeeded = ArrayList<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (needRecordAudio && recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO)
        }

        // Missing permissions are requested in one batch and the answer arrives asynchronously
        // through the fragment's permission callback.
        if (!listPermissionsNeeded.isEmpty()) {
            val array = listPermissionsNeeded.toTypedArray()
            fragment.requestPermissions(array, REQUEST_ID_MULTIPLE_PERMISSIONS)
            return false
        }

        return true
    }

    fun verifyPermissions(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        var granted = false
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                // Both start as granted so a permission left out of the request does not block the
                // result, e.g. permissions [CAMERA] with results [GRANTED] leaves RECORD_AUDIO at
                // its default and returns true.
                val perms = HashMap<String, Int>()
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.RECORD_AUDIO] = PackageManager.PERMISSION_GRANTED

		// An empty result array, which Android sends when the request is interrupted, leaves
		// granted false.
		if (grantResults.isNotEmpty()) {
		    // Fill with actual results from user
		    (permissions.indices).forEach { i ->
		        perms[permissions[i]] = grantResults[i]
		    }
		    // Check for both permissions
		    if (perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED) {
		        LoggingService.writeLog(TAG, "Read phone state and camera services permission granted", EnumLogLevel.INFO)
		        granted = true
		    } else {
		        if (perms[Manifest.permission.CAMERA] != PackageManager.PERMISSION_GRANTED) {
		            LoggingService.writeLog(TAG, "Some permissions are not granted ask again ", EnumLogLevel.INFO)
		        } else {
		            LoggingService.writeLog(TAG, "Record audio permission refused and camera permission granted", EnumLogLevel.INFO)
		        }
		    }
		}
            }
        }

        return granted
    }
}
