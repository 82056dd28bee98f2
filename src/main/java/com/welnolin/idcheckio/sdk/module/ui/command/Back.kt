/*
 * Command that leaves the current screen through activity.onBackPressed. When isFalconSession is
 * true, it first tries to tell the backend the user aborted. It resolves a
 * FalconEnvironmentInternal by name and posts a plain-text "USER_ABORT" body with a bearer token
 * to that environment's beacon URL through OkHttp. The post runs on a background coroutine and is
 * never awaited. backInFalconBuilder builds such a session Back from the capture parameters.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import android.app.Activity
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.FalconEnvironmentInternal
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class Back(
        /* the Activity to close */
        private val activity: Activity,
        /* Is this session coming from falcon ? */
        private val isFalconSession: Boolean = false,
        /* The falcon token needed for Falcon Beacon */
        private val falconToken: String? = null,
        /* The SDK Environment that needs to be called */
        private val sdkEnv: SdkEnvironmentInternal? = null
) : Command {
    /**
     * Each Back owns its own client, used only for the beacon.
     */
    val client = OkHttpClient()

    override fun execute() {
        if (isFalconSession) {
            // An explicit sdkEnv wins; otherwise the global Idcheckio environment name is used.
            // The name must equal a FalconEnvironmentInternal constant.
            val environment = sdkEnv?.name ?: Idcheckio.environment.name
            var environmentObj: FalconEnvironmentInternal? = null
            try {
                environmentObj = FalconEnvironmentInternal.valueOf(environment)
            } catch (exception: IllegalArgumentException) {
                LoggingService.writeLog(TAG, "IllegalArgumentException for FalconEnvironmentInternal.valueOf($environment)", EnumLogLevel.WARN, exception)
            }


            //The sdkEnvironment is needed for the Beacon destination
            environmentObj?.let {
                val msgUrl = it.beaconUrl
                val authToken = "Bearer $falconToken".toString()

                LoggingService.writeLog(TAG, "Posting HTTP Beacon to url : $msgUrl", EnumLogLevel.DEBUG)
                // Launched on Dispatchers.Default and enqueued asynchronously, so execute returns
                // and onBackPressed runs without waiting for the request.
                GlobalScope.launch(context = Dispatchers.Default) {
                    val RequestBody = "USER_ABORT".toRequestBody("text/plain;charset=UTF-8".toMediaTypeOrNull())
                    val request = Request.Builder()
                            .addHeader("Authorization", authToken)
                            .url(msgUrl)
                            .post(RequestBody)
                            .build()
                    client.newCall(request).enqueue(object : Callback {
                        // A failed post is logged only; there is no retry.
                        override fun onFailure(call: Call, exception: IOException) {
                            LoggingService.writeLog(TAG, "onFailure", EnumLogLevel.INFO, exception)
                            call.cancel()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            LoggingService.writeLog(TAG, "onResponse -> $response", EnumLogLevel.DEBUG)
                            // Closing the response releases its connection, which OkHttp requires
                            // after every response.
                            response.close()
                        }
                    })
                }
            }
        }
        // Reached in every case: session or not, and whether or not the beacon was posted.
        activity.onBackPressed()
    }
    companion object{
        const val TAG = "CMD.Back"
    }
}

fun backInFalconBuilder(
    activity: Activity,
    falconToken: String,
    captureParams: CaptureParams
): Back {
    // The SDK_ENVIRONMENT extra must be a SdkEnvironment, or the cast throws ClassCastException;
    // it is then converted to the internal form the beacon lookup uses.
    val sdkEnv = captureParams.getExtraParameterOrDefault(EnumExtraParameters.SDK_ENVIRONMENT) as SdkEnvironment
    return Back(activity, true, falconToken, SdkEnvironmentInternal.fromSdkEnvironment(sdkEnv))
}
