/*
 * Renders a universe chatbot message inside a card, picking an info look or a warning look from
 * the message's type string.
 */
package com.gallario.android.clients.chatbot.adapter.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.R
import com.gallario.android.clients.chatbot.model.ChatBotMessage
import com.gallario.android.clients.chatbot.model.ChatBotUniversMessage
import com.gallario.android.clients.core.HtmlTextView

class ChatBotUniversViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val rootView: View = view
    /**
     * The !! on each lookup makes a missing view fail as soon as the holder is built; linksList
     * alone may be absent from the layout.
     */
    private var universCardView: CardView = itemView.findViewById<CardView>(R.id.elliotMessageUniversLayout)!!
    private var messageBody: HtmlTextView = itemView.findViewById<HtmlTextView>(R.id.messageBody)!!
    private var messageHiddenBody: TextView = itemView.findViewById<TextView>(R.id.messageHiddenBody)!!
    private var linksList: LinearLayout? = itemView.findViewById(R.id.linksList)
    private var titleTextView: TextView = itemView.findViewById<TextView>(R.id.warningUniverseMessageTitleTextView)!!
    private var warningIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.warningIcon)!!

    /**
     * The message is cast without a check, so any other ChatBotMessage subtype throws
     * ClassCastException; callers must send only universe messages here.
     */
    fun bindMessage(chatBotMessage: ChatBotMessage){
        val message = chatBotMessage as ChatBotUniversMessage
        // The body is made visible on every bind, so a recycled holder shows it whatever state it
        // was left in.
        messageBody.visibility = View.VISIBLE
        messageBody.invalidate()
        // Only the exact type "INFO" gets black text, the info icon, the base_dust card and the
        // info title background. Every other value, unknown ones included, takes the warning
        // style. Both branches set all four, so a recycled holder never keeps the previous look.
        if(message.type == "INFO") {
            messageBody.setText(message.answerText, HtmlTextView.TextStyle.MESSAGE_BLACK)
            warningIcon.setImageResource(R.drawable.ic_info_plain_background)
            universCardView.setCardBackgroundColor(rootView.context.resources.getColor(R.color.base_dust, null))
            titleTextView.background = rootView.context.resources.getDrawable(R.drawable.chatbot_message_univers_info_title_bg, null)


        }else{
            messageBody.setText(message.answerText, HtmlTextView.TextStyle.MESSAGE_ORANGE)
            warningIcon.setImageResource(R.drawable.ic_warning)
            universCardView.setCardBackgroundColor(rootView.context.resources.getColor(R.color.chatBotMUWarningBody, null))
            titleTextView.background = rootView.context.resources.getDrawable(R.drawable.chatbot_message_univers_warning_title_bg, null)
        }
    }
}
