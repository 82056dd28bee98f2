/*
 * Fetches contact-and-help content for a feature by building a ContactHelpRequest and running it;
 * every state the request reports goes to the caller's callback.
 */
package com.gallario.android.clients.chatbot.repository

import com.gallario.android.clients.chatbot.model.ContactLayerInfo
import com.gallario.android.clients.chatbot.request.ContactHelpRequest
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.ResultBase

class ContactHelpRepository  : ResultBase() {

    fun getContactInfo(
        featureId:String,
        updateDataState: (ApiState<ContactLayerInfo>) -> Unit)
    {
        val contactHelpRequest = ContactHelpRequest(featureId, updateDataState)
        contactHelpRequest.execute()
    }
}
