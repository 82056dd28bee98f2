/*
 * Holds one cash transfer as read from or written to JSON by Gson. Every constructor parameter has
 * a default, so Kotlin also generates a no-argument constructor, and JSON keys that are missing
 * keep the defaults: null, 0.0, 0 or false. Dates and periodicity are kept as raw strings and are
 * not parsed here. The class implements Serializable, but serializing succeeds only if the objects
 * held in debitAccount, creditAccount and billing are serializable too.
 */
package com.gallario.android.clients.cashtransfers.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each property's name matches its SerializedName key, isIsCancelable included. Because this is a
 * data class with mutable properties, equals, hashCode and copy use every field. Changing a field
 * therefore changes the hash code, so an instance already placed in a hash set or used as a map
 * key can no longer be found there.
 */
data class CashTransferData(
    @SerializedName("credit")
    var credit: String? = null,
    @SerializedName("debit")
    var debit: String? = null,
    @SerializedName("amount")
    var amount: Double = 0.0,
    @SerializedName("schedulingType")
    var schedulingType: Int = 0,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("customLabel")
    var customLabel: String? = null,
    @SerializedName("reference")
    var reference: String? = null,
    @SerializedName("agency")
    var agency: String? = null,
    @SerializedName("periodicity")
    var periodicity: String? = null,
    @SerializedName("periodicStartDate")
    var periodicStartDate: String? = null,
    @SerializedName("periodicEndDate")
    var periodicEndDate: String? = null,
    @SerializedName("scheduledDate")
    var scheduledDate: String? = null,
    @SerializedName("step")
    var step: String? = null,
    @SerializedName("dataId")
    var dataId: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("debitAccount")
    var debitAccount: SelectedAccount? = null,
    @SerializedName("creditAccount")
    var creditAccount: SelectedAccount? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("isEditable")
    var isEditable: Boolean = false,
    @SerializedName("isIsCancelable")
    var isIsCancelable: Boolean = false,
    @SerializedName("creditPhoneNumber")
    var creditPhoneNumber: String? = null,
    @SerializedName("creditName")
    var creditName: String? = null,
    @SerializedName("billing")
    var billing: Any? = null,
    @SerializedName("creditLogin")
    var creditLogin: String? = null
) : Serializable
