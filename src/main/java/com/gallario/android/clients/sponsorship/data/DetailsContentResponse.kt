/*
 * Data class grouping texts, labels, title/value rows, a Sponsorship and question items into one
 * value.
 */
package com.gallario.android.clients.sponsorship.data

import com.gallario.android.clients.titlevalue.TitleValueItem

/**
 * Both lists can still be changed after construction, and such edits change equals and hashCode.
 */
data class DetailsContentResponse(
    val title: String,
    val detailsList: ArrayList<TitleValueItem>,
    val sharingMailSubject: String,
    val sharingMailBody: String,
    val resendButtonLabel: String,
    val questionLinkLabel: String,
    val sponsorship: Sponsorship,
    val questionContentList: MutableList<QuestionItem>
)
