/*
 * Opens the chatbot when the fragment's image view is tapped, through the shared openChatbot
 * helper.
 */
package com.gallario.android.clients.chatbot.ui

import android.view.View
import com.gallario.android.clients.chatbot.ui.ContactLayerFragment.Companion.openChatbot

class ContactClickListener(private val fragment: ContactLayerFragment) : View.OnClickListener {

    override fun onClick(v: View) = openChatbot(fragment)

}
