/*
 * Every field has a default, so ProductData() builds an entry with the fixed drawable, empty
 * strings and null details.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.subscription.R

data class ProductData(
        val asset: Int = R.drawable.sub_list_cb_welcome,
        val name: String = "",
        val info: String = "",
        val priceLabel: String = "",
        val details: ProductDetailsData? = null
)
