/*
 * Fetches the customer's extended legal-represented people with a GET that sends no query or body
 * parameters. It builds one LegalRepresented per array entry and, when minorOnly is set, keeps
 * only those whose isMinorEligible() returns true.
 */
package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.sponsorship.data.LegalRepresented
import okhttp3.Response

class ExtendedLegalRepresentedRequest(
    featureId: String,
    private val minorOnly: Boolean,
    updateDataState: (ApiState<ArrayList<LegalRepresented>>) -> Unit
) : ApiRequestWithDefaultRequester<ArrayList<LegalRepresented>>(featureId, updateDataState) {

    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): ArrayList<LegalRepresented> {
        jsonResult!!
        var legalRepresentedList = ArrayList<LegalRepresented>()
        // optJSONArray returns null when "legalRepresented" is missing or is not an array, so the
        // result is then an empty list rather than an error.
        val json = jsonResult.jsonObject.optJSONArray("legalRepresented")
        json?.let { representedJson ->
            (0 until representedJson.length()).forEach { index ->
                legalRepresentedList.add(LegalRepresented(representedJson.optJSONObject(index)))
            }
        }
        if (minorOnly) {
            // The filter builds a new ArrayList, so the returned list is a fresh copy; for
            // example, three entries with one minor-eligible person give a one-element list.
            legalRepresentedList = legalRepresentedList.filter { it.isMinorEligible() }
                .toCollection(ArrayList<LegalRepresented>())
        }
        return legalRepresentedList
    }

    override fun getMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun getBodyParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun getEndpoint(): String {
        return "/_user_/_{userHash}_/customer/customer/extendedlegalrepresented"
    }
}
