/*
 * OkHttp interceptor that redirects outgoing requests to a gateway host chosen from the SDK
 * environment, keeping the scheme, path and query. updateBaseUrl picks the host, optionally with a
 * port, from Idcheckio.environment, or clears it when the RetrofitClient.GATEWAY_URL_SETTING
 * system property is set. intercept then rewrites each request's host and port, or passes requests
 * through unchanged while no base URL is stored. updateBaseUrl must run before requests are sent
 * for the rewrite to take effect.
 */
package com.welnolin.idcheckio.gateway.network.interceptor

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.IOException
import com.welnolin.idcheckio.gateway.network.RetrofitClient
import okhttp3.Interceptor
import okhttp3.Response

internal object BaseUrlInterceptor : Interceptor {

    /**
     * Volatile so that a value written by updateBaseUrl is seen by OkHttp's request threads; null
     * means no rewrite.
     */
    @Volatile
    private var baseUrl: String? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        baseUrl?.let {
            LoggingService.writeLog(
                "BaseUrlInterceptor",
                "intercept() -> url = '${request.url}', baseUrl = '$it'",
                EnumLogLevel.DEBUG
            )
            val newUrl = request.url.let { httpUrl ->
                httpUrl.newBuilder().apply {
                    // baseUrl may carry an explicit port as "host:port"
                    val hostAndPort = it.split(":")
                    host(hostAndPort[0])
                    // For example, "host:8448" sets host "host" and port 8448, while a value with
                    // no colon forces port 443 whatever the original URL used; a non-numeric port
                    // makes parseInt throw NumberFormatException.
                    if (hostAndPort.size > 1) {
                        port(Integer.parseInt(hostAndPort[1]))
                    } else {
                        port(DEFAULT_HTTPS_PORT)
                    }
                }.build()
            }
            request = request.newBuilder().apply { url(newUrl) }.build()
        }
        return chain.proceed(request)
    }

    const val DEFAULT_HTTPS_PORT = 443
    fun updateBaseUrl() {
        // The system property takes precedence: when it is present, baseUrl becomes null, so
        // requests keep their own URL; any environment not listed gets the default host without a
        // port, which means port 443.
        baseUrl = if (System.getProperty(RetrofitClient.GATEWAY_URL_SETTING) != null) null else when (Idcheckio.environment) {
            SdkEnvironmentInternal.LOCALHOST -> "192.168.1.69:8448"
            SdkEnvironmentInternal.AQUILA -> "gateway-dev1.example:8448"
            SdkEnvironmentInternal.VAGONBREI -> "gateway-dev2.example:8448"
            SdkEnvironmentInternal.VOLANS -> "gateway-dev3.example:8448"
            SdkEnvironmentInternal.QUALIF -> "gateway-qualif.example"
            SdkEnvironmentInternal.QUALIF_FEATURE -> "gateway-feature.example"
            SdkEnvironmentInternal.DEMO -> "gateway-test.example"
            SdkEnvironmentInternal.PREPROD -> "gateway-preprod.example"
            else -> "gateway.example"
        }
    }
}
