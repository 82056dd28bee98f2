/*
 * Pairs a question's title with its text as an immutable value.
 */
package com.gallario.android.clients.sponsorship.data

data class QuestionItem(
    val title: String,
    val text: String
)
