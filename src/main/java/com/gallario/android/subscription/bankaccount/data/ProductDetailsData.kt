/*
 * Holds the texts, the image and the price label that describe one product.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.subscription.R

/**
 * Every field has a default, so an empty constructor call gives empty texts, a width of 235, a
 * height of 150, and null extras.
 */
data class ProductDetailsData(
    val title: String = "",
    val assetName: Int = R.drawable.sub_list_cb_welcome,
    val assetHeight: Int = 150,
    val assetWidth: Int = 235,
    val priceLabel: String = "",
    val listInfo: List<String>? = null,
    val conditions: String? = null
)
