/*
 * Builds the HTTP user-agent string once, at construction. It combines a fixed app tag with the
 * device id, manufacturer and model, OS release, and SDK level. It ends with the package of the
 * activity that resolves a plain http view intent.
 */
package com.gallario.android.clients.core.model

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.gallario.android.clients.core.helpers.DeviceIdProvider

class UserAgent(context: Context) {
    /**
     * The device id is read once and also kept as its own public property.
     */
    val uuid = DeviceIdProvider.getDeviceId()
    val userAgent: String

    init {
        val OSVersion = android.os.Build.VERSION.RELEASE
        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = android.os.Build.MODEL

        val packageName = this.getPackageName(context)
        val sdk = android.os.Build.VERSION.SDK_INT

        userAgent =
                "Brs-application_fr_android_v6/6.13.3-build-85494224 " +
                        "(UDID $uuid; " +
                        "Device $deviceManufacturer $deviceModel; " +
                        "Platform Android $OSVersion $sdk) " +
                        packageName
    }

    private fun getPackageName(context: Context): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        // This placeholder is returned when no activity resolves the intent.
        var packageName = "packageNameNotRetrieved"
        val resolveInfo =
                context.packageManager.resolveActivity(intent,
                        PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfo != null) {
            packageName = resolveInfo.activityInfo.packageName
        }
        return packageName
    }

}
