/*
 * Opens the chatbot when the call-to-action card is tapped, through the fragment's openChatbot
 * helper.
 */
package com.gallario.android.clients.chatbot.ui

import android.view.View
import com.gallario.android.clients.chatbot.ui.ContactLayerFragment.Companion.openChatbot

class ChatbotCtaClickListener(private val fragment: ContactLayerFragment) : View.OnClickListener {

    override fun onClick(v: View) = openChatbot(fragment)

}
