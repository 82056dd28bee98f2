/*
 * Holds the contact layer content. fromJson builds it from an object with header, faq and contact
 * sections, parsing texts with optString and links and questions with Gson.
 */
package com.gallario.android.clients.chatbot.model

import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.Gson
import org.json.JSONObject

data class ContactLayerInfo(
    val title: String,
    val greeting: String,
    val body: String,
    val chatbotMessage: String,
    val chatbotContinueMessage: String,
    val faqTitle: String,
    val faqLink: ActionLink?,
    val faqQuestions: List<FaqQuestion>,
    val contactTitle: String,
    val contactLink: ActionLink?,
    val contactBody: String
) {
    companion object {
        fun fromJson(json: JSONObject): ContactLayerInfo {
            // getJSONObject throws JSONException when header, faq or contact is missing, so every
            // section is required; the text fields fall back to empty strings through optString.
            val header = json.getJSONObject("header")
            val faq = json.getJSONObject("faq")
            val contact = json.getJSONObject("contact")

            // Each array element is reserialized and parsed by Gson into a FaqQuestion, keeping
            // the array order; an empty array gives an empty list.
            val faqArray = faq.getJSONArray("questions")
            val faqQuestions = mutableListOf<FaqQuestion>()
            for (i in 0 until faqArray.length())
                faqQuestions.add(Gson().fromJson(faqArray.getJSONObject(i).toString(), FaqQuestion::class.java))

            return ContactLayerInfo(
                json.optString("title"),
                header.optString("greeting"),
                header.optString("body"),
                header.optString("chatbotMessage"),
                header.optString("chatbotContinueConversation"),
                faq.optString("title"),
                Gson().fromJson(faq.getJSONObject("link").toString(), ActionLink::class.java),
                faqQuestions,
                contact.optString("title"),
                Gson().fromJson(contact.getJSONObject("link").toString(), ActionLink::class.java),
                contact.optString("body")
            )
        }
    }
}
