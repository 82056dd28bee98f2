/*
 * Pairs a page title and titled ItemDescription list with an optional, nullable second titled
 * list.
 */
package com.gallario.android.clients.sponsorship.data

data class DescriptionContentResponse(
    val pageTitle: String,
    val pointsTitle: String,
    val itemsDescriptionList: List<ItemDescription>,
    val childrenPointsTitle: String?,
    val childrenItemsDescriptionList: List<ItemDescription>?
)
