package com.welnolin.idcheckio.gateway.network

import android.content.Context
import com.welnolin.idcheckio.gateway.api.MobileGatewayApi
import com.welnolin.idcheckio.gateway.network.interceptor.BaseUrlInterceptor
import com.welnolin.idcheckio.gateway.network.interceptor.CustomHeaderInterceptor
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.network.ssl.CustomSSLSocketFactory
import com.welnolin.idcheckio.sdk.utils.Network
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The two gateway clients: [api] for the public environments, [apiDev] trusting the bundled certificates of the
 * development ones. The setting [GATEWAY_URL_SETTING], when present, replaces the gateway address.
 */
internal class RetrofitClient @Inject constructor(context: Context) {
    val api: MobileGatewayApi = create(context, false)
    val apiDev: MobileGatewayApi = create(context, true)

    private fun create(context: Context, isDev: Boolean): MobileGatewayApi {
        val client = OkHttpClient.Builder()
            .connectTimeout(Network.NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Network.NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(BaseUrlInterceptor)
            .addInterceptor(CustomHeaderInterceptor(context))
            .addInterceptor(TokenAuthInterceptor)
        if (isDev) CustomSSLSocketFactory.build(context)?.let { ssl ->
            if (ssl.sslSocketFactory != null && ssl.trustManager != null) client.sslSocketFactory(ssl.sslSocketFactory, ssl.trustManager)
        }
        return Retrofit.Builder()
            .baseUrl(System.getProperty(GATEWAY_URL_SETTING) ?: if (isDev) Network.MOBILE_GATEWAY_BASE_URL_LOCALHOST else Network.MOBILE_GATEWAY_BASE_URL)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MobileGatewayApi::class.java)
    }

    companion object {
        /** System property holding the gateway base URL (e.g. http://127.0.0.1:8080/rest/). */
        const val GATEWAY_URL_SETTING = "idcheckio.gateway.url"
    }
}
