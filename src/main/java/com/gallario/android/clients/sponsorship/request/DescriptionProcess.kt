/*
 * Fetches the sponsorship description page with a GET and no query or body parameters, turning its
 * JSON into a DescriptionContentResponse. parseResponse requires pageTitle and the points array,
 * treats both point titles and the childrenPoints array as optional, and hands each array to
 * parseItems.
 */
package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.sponsorship.data.DescriptionContentResponse
import com.gallario.android.clients.sponsorship.data.ItemDescription

import okhttp3.Response

import org.json.JSONArray

class DescriptionProcess(featureId: String, updateDataState: (ApiState<DescriptionContentResponse>) -> Unit) :
    ApiRequestWithDefaultRequester<DescriptionContentResponse>(featureId, updateDataState) {

    /**
     * Builds one ItemDescription per array element in array order; each element must have index,
     * title, body and footer, and an empty array yields an empty list.
     */
    private fun parseItems(jsonArray: JSONArray): List<ItemDescription> {
        val listItems = ArrayList<ItemDescription>()
        for (index in 0 until jsonArray.length()) {
            val itemObject = jsonArray.getJSONObject(index)
            listItems.add(
                ItemDescription(
                    index = itemObject.getInt("index"),
                    title = itemObject.getString("title"),
                    body = itemObject.getString("body"),
                    footer = itemObject.getString("footer")
                )
            )
        }
        return listItems
    }

    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): DescriptionContentResponse {
        jsonResult!!
        val listPoints = parseItems(jsonResult.jsonObject.getJSONArray("points"))
        val pageTitle = jsonResult.jsonObject.getString("pageTitle")
        // optString gives an empty string when a title is missing, so these two values are never
        // null.
        val pointsTitle = jsonResult.jsonObject.optString("pointsTitle")
        val childrenPointsTitle = jsonResult.jsonObject.optString("childrenPointsTitle")
        // optJSONArray returns null when childrenPoints is absent or not an array, and the
        // children list then stays null; a present but empty array gives an empty list instead.
        val childrenPointsArray = jsonResult.jsonObject.optJSONArray("childrenPoints")
        var listChildrenPoints: List<ItemDescription>? = null
        childrenPointsArray?.let {
            listChildrenPoints = parseItems(it)
        }
        return DescriptionContentResponse(
            pageTitle = pageTitle,
            pointsTitle = pointsTitle,
            itemsDescriptionList = listPoints,
            childrenPointsTitle = childrenPointsTitle,
            childrenItemsDescriptionList = listChildrenPoints
        )
    }

    override fun getMethod(): BaseApiRequest.HttpMethod {
        return BaseApiRequest.HttpMethod.GET
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getBodyParams(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getEndpoint(): String {
        return "/_user_/_{userHash}_/bank/sponsorship/description"
    }

}
