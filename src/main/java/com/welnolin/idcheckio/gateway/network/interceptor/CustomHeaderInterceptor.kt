/*
 * Adds a fixed device-identifier header to every request passing through this OkHttp interceptor,
 * replacing any existing header of the same name.
 */
package com.welnolin.idcheckio.gateway.network.interceptor

import android.content.Context
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response

internal class CustomHeaderInterceptor(val context: Context) : Interceptor {

    val key: String = "axt_origin-user-device-id"
    /**
     * Read once when the interceptor is built; the !! throws NullPointerException at construction
     * if DeviceUtils.getIMEI returns null.
     */
    val value: String = DeviceUtils.getIMEI(context)!!

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.header(key, value)
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
