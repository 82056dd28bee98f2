/*
 * Runs a suspending network call on the given dispatcher and turns its outcome into a
 * ResultWrapper instead of letting it throw. A returned value becomes Success. Any thrown
 * Throwable is first logged through LoggingService and then mapped: IOException becomes
 * NetworkError, retrofit HttpException becomes GenericError with the HTTP status, and anything
 * else becomes GenericError with no code. For HTTP errors, the error body is parsed as JSON to
 * build a message, falling back to the bare status when the body is absent or cannot be parsed.
 */
package com.welnolin.idcheckio.gateway.network.helper

import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper.GenericError
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper.NetworkError
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper.Success
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

// Wrap a suspending API call in try/catch. Then, depending on the outcome, return a ResultWrapper object
internal suspend fun <T : Any> safeApiCall(context: CoroutineDispatcher, apiCall: suspend () -> T): ResultWrapper<T> {
    return withContext(context) {
        try {
            Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            LoggingService.writeLog(
                TAG,
                "safeApiCall : an error occurred",
                EnumLogLevel.ERROR,
                (throwable as? Exception)
            )
            when (throwable) {
                is IOException -> NetworkError
                is HttpException -> {
                    // The error body can be read only once, so it is kept here and reused by both
                    // the JSON parse and the failure log below.
                    val code = throwable.response()?.errorBody()?.string()
                    if (code == null) {
                        GenericError(throwable.code())
                    } else {
                        try {
                            val jsonObj = JSONObject(code)
                            // getString throws JSONException when either key is missing, which
                            // lands in the catch below; for example, status 400 with body
                            // {"code":"E1","message":"bad"} gives GenericError(400, "E1 - bad").
                            val errorMessage = jsonObj.getString("code") + " - " + jsonObj.getString("message")
                            GenericError(throwable.code(), errorMessage)
                        } catch (e: Exception) {
                            LoggingService.writeLog(
                                TAG,
                                "Unable to parse HttpException $code",
                                EnumLogLevel.ERROR,
                                (throwable as? Exception)
                            )
                            GenericError(throwable.code())
                        }
                    }
                }
                else -> {
                    GenericError(null)
                }
            }
        }
    }
}

private const val TAG = "NetworkHelper"
