/*
 * Defines the GET request for the user's promotion cards. It uses a fixed path with a user
 * placeholder, sends the app id from resources as the appId path parameter, and has no query
 * parameters. The result string is passed to the given callback.
 */
package com.gallario.android.clients.promotion.request

import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class PromotionCardsRequest(featureId: String, updateDataState: (ApiResult<String>) -> Unit) : ApiRequestLegacy(featureId, updateDataState) {
    override fun getUrl(): String =
            "/_user_/_{userHash}_/customer/promotioncards/cards"

    override fun getHttpMethod(): HttpMethod = HttpMethod.GET

    override fun getPathParams(): HashMap<String, String> =
            hashMapOf(
                    "appId" to BaseApplication.getInstance()!!.getString(R.string.settings_key)
            )

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()
}
