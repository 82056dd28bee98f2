/*
 * Reports a push service failure to the server with a POST. The lowercased error type is supplied
 * under resourceId, which matches the endpoint placeholder. The raw message becomes the body when
 * there is one, and the body parameters add the device's Google Play services status and the app's
 * installer package.
 */
package com.gallario.android.clients.push

import android.content.pm.PackageManager
import android.os.Build
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Create a request reporting a push service error to the server.
 */
class PushErrorReport(
    private val error: PushError,
    featureId: String,
    updateDataState: (ApiState<Unit>) -> Unit
) : ApiRequestWithDefaultRequester<Unit>(featureId, updateDataState) {
    /**
     * Any response body is ignored, and success maps to Unit.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: okhttp3.Response?): Unit = Unit

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.POST

    override fun getEndpoint(): String =
        "/_user_/_{userHash}_/alert/usernotifications/clientpushserviceerror/{resourceId}"

    /**
     * Example: PushErrorType.SERVICE_MISSING yields "service_missing".
     */
    override fun getQueryParams(): HashMap<String, String> = hashMapOf(
        "resourceId" to error.type.name.lowercase()
    )

    /**
     * With a null message the body is null, not an empty map.
     */
    override fun getBody(): Any? {
        val statusMessage = error.message
        return if (statusMessage != null) hashMapOf("rawErrorMessage" to statusMessage)
        else null
    }

    override fun getBodyParams(): HashMap<String, String> {
        // The force-unwrap throws if the application instance is not yet available.
        val googlePlayStatus = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(BaseApplication.getInstance()!!)

        // Only six result codes keep their own names; any other code, such as
        // SERVICE_VERSION_UPDATE_REQUIRED, is sent as "ERROR".
        val playServiceStatus = when (googlePlayStatus) {
            ConnectionResult.SUCCESS -> "SUCCESS"
            ConnectionResult.SERVICE_MISSING -> "SERVICE_MISSING"
            ConnectionResult.SIGN_IN_REQUIRED -> "SIGN_IN_REQUIRED"
            ConnectionResult.NETWORK_ERROR -> "NETWORK_ERROR"
            ConnectionResult.API_UNAVAILABLE -> "API_UNAVAILABLE"
            ConnectionResult.RESTRICTED_PROFILE -> "RESTRICTED_PROFILE"
            else -> "ERROR"
        }

        // A NameNotFoundException or a null installer both end as an empty string, so
        // installSource is never null. From Android R the installer comes from
        // getInstallSourceInfo, and older versions use the deprecated call.
        val installSource = try {
            with(BaseApplication.getInstance()!!) {
                val packageName = packageName
                val packageManager = packageManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    packageManager?.getInstallSourceInfo(packageName)?.installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    packageManager?.getInstallerPackageName(packageName)
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            ""
        } ?: ""

        return hashMapOf(
            "playServiceStatus" to playServiceStatus,
            "installSource" to installSource
        )
    }
}
