/*
 * Fetches the details of one sponsorship and turns them into a DetailsContentResponse. The
 * constructor's sponsorshipToken is sent as the token body parameter of a GET with no query
 * parameters. parseResponse first builds a Sponsorship from the sponsorship object, then uses the
 * informations.views labels to turn its fields into title-value rows. The fields array maps field
 * names to labels, while status and product id are translated through lookup objects. Questions,
 * sharing text and action labels are read alongside.
 */
package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.titlevalue.TitleValueItem
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.sponsorship.data.DetailsContentResponse
import com.gallario.android.clients.sponsorship.data.QuestionItem
import com.gallario.android.clients.sponsorship.data.Sponsorship

import okhttp3.Response

class DetailsProcess(
    featureId: String,
    private val sponsorshipToken: String,
    updateDataState: (ApiState<DetailsContentResponse>) -> Unit
) : ApiRequestWithDefaultRequester<DetailsContentResponse>(featureId, updateDataState) {

    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): DetailsContentResponse {
        jsonResult!!
        val result = jsonResult.jsonObject
        val content = result.getJSONObject("informations").getJSONObject("views").getJSONObject("sponsorshipDetails")

        val jsonObject = result.getJSONObject("sponsorship")

        // A JSON null validation date is treated as empty
        val sponsorshipValidationDate = if (jsonObject.isNull("sponsorshipValidationDate")) "" else jsonObject.optString("sponsorshipValidationDate")
        // A null or missing product id becomes -1.
        val sponsorshipProductId = if (!jsonObject.isNull("sponsorshipProductId")) jsonObject.getInt("sponsorshipProductId") else -1
        val sponsorshipId = jsonObject.getLong("sponsorshipId")
        val sponsorshipCreationDate = jsonObject.getString("sponsorshipCreationDate")
        val sponsorshipStatus = jsonObject.getInt("sponsorshipStatus")
        val sponseeFirstName = jsonObject.getString("sponseeFirstName")
        val sponseeLastName = jsonObject.getString("sponseeLastName")
        val sponseeRewardAmount = jsonObject.getInt("sponseeRewardAmount")
        val sponsorRewardAmount = jsonObject.getInt("sponsorRewardAmount")
        // This local shadows the constructor's sponsorshipToken inside parseResponse, and
        // getBodyParams still sends the constructor value; a missing token becomes an empty
        // string.
        val sponsorshipToken = jsonObject.optString("sponsorshipToken")
        val sponsorship = Sponsorship(sponsorshipId, sponsorshipProductId, sponsorshipCreationDate, sponsorshipValidationDate, sponsorshipStatus, sponseeFirstName, sponseeLastName, sponseeRewardAmount, sponsorRewardAmount, sponsorshipToken)

        val questionsDetails = result.getJSONObject("informations").getJSONObject("views").getJSONArray("questionsDetails")
        val questions = ArrayList<QuestionItem>()
        for (index in 0 until questionsDetails.length()) {
            val questionTitle = questionsDetails.getJSONObject(index).getString("title")
            val questionText = questionsDetails.getJSONObject(index).getString("text")
            questions.add(QuestionItem(title = questionTitle, text = questionText))
        }

        val title = content.getString("title")
        val fields = content.getJSONArray("fields")
        // Maps each fieldName to its label; a repeated fieldName keeps the last label.
        val fieldNames = mutableMapOf<String, String>()
        (0 until fields.length()).forEach { index ->
            val fieldName = fields.getJSONObject(index).getString("fieldName")
            val fieldLabel = fields.getJSONObject(index).getString("label")
            fieldNames[fieldName] = fieldLabel
        }
        // The numeric status is looked up by its decimal string, so status 3 reads key "3" of
        // sponsorshipStateMapping; an unmapped status throws.
        val status = content.getJSONObject("sponsorshipStateMapping").getString("${sponsorship.status}")
        val sponseeFullName = "${sponsorship.sponseeFirstName} ${sponsorship.sponseeLastName}"
        // Only product ids 9 and 10 have labels; any other id, including -1, gives an empty
        // string.
        val productIdLabel = when(sponsorship.productId) {
            9 -> content.getJSONObject("productIdLabelMapping").getString("9")
            10 -> content.getJSONObject("productIdLabelMapping").getString("10")
            else -> ""
        }

        // The creation date is passed with the source pattern and the day-month-year display
        // pattern, and the raw value stays on the Sponsorship.
        val creationDate = androidx.core.content.util.AppUtils.reformatDate("${sponsorship.creationDate}", "yyy-MM-dd'T'HH:mm:ss", "d MMMM yyyy")

        // Keys are labels looked up by field name, and amounts get a euro sign appended, so 20
        // becomes "20€". A name missing from fields gives a null key, and several null keys
        // collapse into one entry.
        val fieldsLabels = mapOf(
            fieldNames["sponsorshipProductId"] to productIdLabel,
            fieldNames["sponseeFullName"] to sponseeFullName,
            fieldNames["sponsorshipStatus"] to status,
            fieldNames["sponsorRewardAmount"] to "${sponsorship.sponsorRewardAmount}€",
            fieldNames["sponseeRewardAmount"] to "${sponsorship.sponseeRewardAmount}€",
            fieldNames["sponsorshipCreationDate"] to creationDate
        ).toMutableMap()
        // The validation row is added only when a date was present, so a null date adds no row.
        if (sponsorship.validationDate.isNotEmpty()) {
            val validationDate = androidx.core.content.util.AppUtils.reformatDate("${sponsorship.validationDate}", "yyy-MM-dd'T'HH:mm:ss", "d MMMM yyyy")
            fieldsLabels[fieldNames["sponsorshipValidationDate"]] = validationDate
        }

        val items = ArrayList<TitleValueItem>()
        // mapOf and toMutableMap keep insertion order, so rows follow the order above and an added
        // validation row comes last; a null key becomes an empty title.
        fieldsLabels.entries.forEach { entry ->
            items.add(TitleValueItem(entry.key ?: "", entry.value.toString()))
        }

        // Sharing text lives under informations.sharing, beside views rather than inside it.
        val mailSubject = result.getJSONObject("informations").getJSONObject("sharing").getString("mailSubject")
        val rawMessage = result.getJSONObject("informations").getJSONObject("sharing").getString("rawMessage")
        val resendButtonLabel = content.getJSONObject("appActionsLabels").getString("resendButton")
        val questionLinkLabel = content.getJSONObject("appActionsLabels").getString("questionLink")
        val detailsContentResponse = DetailsContentResponse(title, items, mailSubject, rawMessage, resendButtonLabel, questionLinkLabel, sponsorship, questions)

        return detailsContentResponse
    }

    override fun getMethod(): BaseApiRequest.HttpMethod {
        return BaseApiRequest.HttpMethod.GET;
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }

    /**
     * The only parameter is the sponsorship token given to the constructor, sent under the key
     * token.
     */
    override fun getBodyParams(): HashMap<String, String> {
        return hashMapOf("token" to sponsorshipToken)
    }

    override fun getEndpoint(): String {
        return "/_user_/_{userHash}_/bank/sponsorship/detailsprocesscontent"
    }
}
