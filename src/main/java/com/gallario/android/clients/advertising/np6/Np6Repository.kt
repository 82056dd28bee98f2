/*
 * Fetches one NP6 advertising entry synchronously. It builds the content URL from app settings,
 * adds hash, timestamp and placement query parameters, and sends it with an x-identity header. The
 * request uses a copy of the shared OkHttp client limited to two-second timeouts, and the JSON
 * body is mapped into Np6Response. A blank URL, a non-2xx status, a network error and an
 * unparsable body all return the same ErrorResult message, and only network errors are also
 * reported to AtInternetTracker.
 */
package com.gallario.android.clients.advertising.np6

import android.net.Uri
import androidx.core.os.bundleOf
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.SuccessResult
import com.gallario.android.clients.tracking.AtInternetTracker
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

class Np6Repository {

    /**
     * Retrieves the NP6 advertising content for the given placement.
     */
    fun fetchNp6(placementId: String?, hash: String, identity: String): ApiResult<Np6Response> {
        // Use custom call to allow timeout
        val apiUrl: String = BaseApplication.settings.global?.adsNp6?.contentApiUrl ?: ""
        // A missing settings chain falls back to a blank URL, so absent configuration ends here
        // without any network call.
        if (apiUrl.isBlank()) {
            return ErrorResult("Une erreur est survenue")
        }
        val finalApiUrl = Uri.parse(apiUrl)
            .buildUpon()
            .appendQueryParameter("hash", hash)
            .appendQueryParameter("tjs", System.currentTimeMillis().toString())
            .appendQueryParameter("placementId", placementId)
            .build().toString()
        val finalRequest = Request.Builder()
            .url(finalApiUrl)
            .addHeader("x-identity", identity)
            .build()
        return try {
            // newBuilder derives a client from the shared one with 2-second connect, read and
            // write limits for this call only; the !! throws NullPointerException if the shared
            // client is unset, which neither catch below handles.
            val call = BaseApplication.okHttpClient!!.newBuilder().connectTimeout(
                2,
                TimeUnit.SECONDS
            ).readTimeout(2, TimeUnit.SECONDS).writeTimeout(
                2,
                TimeUnit.SECONDS
            ).build().newCall(finalRequest)
            // execute blocks the calling thread; use closes the response on every exit, and
            // return@fetchNp6 returns from the whole function.
            FirebasePerfOkHttpClient.execute(call).use { response ->
                return@fetchNp6 if (response.isSuccessful) {
                    // An empty or missing body becomes "", which JSONObject rejects with a
                    // JSONException that is handled by its own catch below.
                    val contentJson = response.body?.string() ?: ""
                    val json = JSONObject(contentJson)
                    // optString gives an empty string for a missing key, so a success may carry
                    // empty fields.
                    SuccessResult(
                        Np6Response(
                            json.optString("link"),
                            json.optString("contentUrl"),
                            json.optString("contentType")
                        )
                    )
                } else {
                    ErrorResult("Une erreur est survenue")
                }
            }
        } catch (httpError: IOException) {
            AtInternetTracker.sendEventWithBundle(
                "customer.dashboard_home",
                "np6RepositoryApiError",
                bundleOf("error" to httpError.message)
            )
            ErrorResult("Une erreur est survenue")
        } catch (parseError: JSONException) {
            ErrorResult("Une erreur est survenue")
        }
    }

    data class Np6Response(val link: String, val contentUrl: String, val contentType: String)
}
