/*
 * Describes one FAQ entry that Gson reads from the title, action and document_id keys, and builds
 * its list row.
 */
package com.gallario.android.clients.chatbot.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallario.android.clients.R
import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.annotations.SerializedName

data class FaqQuestion(
    @SerializedName("title")
    val title: String,
    @SerializedName("action")
    val action: ActionLink?,
    @SerializedName("document_id")
    val documentId: Int?
) {

    /**
     * Inflates item_question without attaching it, so the caller must add the row itself; the
     * title is set only if the layout has questionTextView.
     */
    fun toView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        val bindingRoot = layoutInflater.inflate(R.layout.item_question, container, false)
        bindingRoot.findViewById<TextView>(R.id.questionTextView)?.text = title
        return bindingRoot
    }

}
