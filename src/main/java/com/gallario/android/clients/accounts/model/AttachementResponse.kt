/*
 * Pairs the attachment list with the action links from one response.
 */
package com.gallario.android.clients.accounts.model

import com.gallario.android.clients.navigation.model.ActionLink

data class AttachementResponse(
        val attachmentsList: java.util.ArrayList<Attachment>,
        val actionsList: java.util.ArrayList<ActionLink>
)
