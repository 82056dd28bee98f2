/*
 * Opens the chatbot from the link on the last-chatbot-message card, going through the fragment's
 * shared openChatbot helper.
 */
package com.gallario.android.clients.chatbot.ui

import android.view.View
import com.gallario.android.clients.chatbot.model.ContactLayerInfo
import com.gallario.android.clients.chatbot.ui.ContactLayerFragment.Companion.openChatbot

internal class ChatbotContinueClickListener(
    private val fragment: ContactLayerFragment,
    info: ContactLayerInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        openChatbot(fragment)
    }

}
