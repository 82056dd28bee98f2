/*
 * Holds the details of a card transaction awaiting 3-D Secure confirmation, filled field by field
 * by Gson from the JSON keys named in the annotations. convertToTransaction3DSecureItem turns them
 * into four title/value rows for display, always in the order date, merchant, amount, expiry.
 */
package com.gallario.android.clients.transaction3dsecure.model

import android.content.Context
import com.gallario.android.clients.R
import com.gallario.android.clients.titlevalue.TitleValueItem
import com.gallario.android.clients.core.utils.Format
import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.annotations.SerializedName

class Transaction3DSecure {

    @field:SerializedName("htmlMessage")
    lateinit var htmlMessage: String

    @field:SerializedName("htmlTitle")
    lateinit var htmlTitle: String

    @field:SerializedName("date")
    lateinit var date: String

    @field:SerializedName("merchant")
    lateinit var merchant: String

    @field:SerializedName("amount")
    lateinit var amount: String

    @field:SerializedName("amountEur")
    lateinit var amountEur: String

    @field:SerializedName("currency")
    lateinit var currency: String

    @field:SerializedName("expiry")
    lateinit var expiry: String

    @field:SerializedName("actions")
    var actions: List<ActionLink> = emptyList()

    /**
     * Reads the lateinit fields date, merchant, amount, currency and expiry, and amountEur for
     * non-EUR amounts, so each must have been set by deserialisation or reading it throws.
     */
    fun convertToTransaction3DSecureItem(context: Context): ArrayList<TitleValueItem> {
        val convertedTransactions = arrayListOf<TitleValueItem>()

        val date = Format.dateToString(Format.stringToDate(date, "yyyy-MM-dd'T'HH:mm:ssZ"), "dd/MM/yyyy HH:mm:ss")
        convertedTransactions.add(TitleValueItem(context.getString(R.string.transaction3DS_detail_date), date))

        convertedTransactions.add(TitleValueItem(context.getString(R.string.transaction3DS_detail_merchant), merchant))

        // Non-EUR amounts also show the euro equivalent: amount "12.50", currency "USD", amountEur
        // "11.30" gives "12.50 USD (11.30 EUR)", while a EUR amount gives only "12.50 EUR".
        val amountString = if (currency == "EUR") {
            "$amount $currency"
        } else {
            "$amount $currency ($amountEur EUR)"
        }
        convertedTransactions.add(TitleValueItem(context.getString(R.string.transaction3DS_detail_amount), amountString))

        val dateExpiry = Format.dateToString(Format.stringToDate(expiry, "yyyy-MM-dd'T'HH:mm:ssZ"), "dd/MM/yyyy HH:mm:ss")
        convertedTransactions.add(TitleValueItem(context.getString(R.string.transaction3DS_detail_date_expiry), dateExpiry))

        return convertedTransactions

    }
}
