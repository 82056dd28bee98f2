/*
 * Gson-mapped product attached to an account. Its private visual id and flags back the
 * CreditCardPropertiesInterface members, and the flags, with one app setting, decide whether its
 * balance is shown. toBundle copies the display fields into an Android Bundle.
 */
package com.gallario.android.clients.accounts.model

import android.os.Bundle
import com.gallario.android.clients.core.BaseApplication
import com.google.gson.annotations.SerializedName

class AttachedProducts : CreditCardPropertiesInterface {

    @SerializedName("accountKey")
    lateinit var accountKey: String

    @SerializedName("balance")
    var balance: Double = 0.0

    @SerializedName("currency")
    lateinit var currency: String

    @SerializedName("label")
    lateinit var label: String

    @SerializedName("number")
    lateinit var number: String

    @SerializedName("relationType")
    lateinit var relationType: String

    @SerializedName("shortLabel")
    lateinit var shortLabel: String

    @SerializedName("visualId")
    private lateinit var visualId: String

    @SerializedName("flags")
    private var flags: List<String> = emptyList()

    @SerializedName("actions")
    val actions: List<Action> = listOf()

    /**
     * Both interface members read the private JSON fields; reading visualId throws if its key was
     * absent.
     */
    override val ressourceIdName: String
        get() = visualId

    override val creditCardFlags: List<String>
        get() = flags

    /**
     * True for an external credit-card product, for deferred debit, or for systematic
     * authorization while isSoldeAutoCasEnabled is off; e.g. flags
     * [CREDITCARD_SYSTEMATIC_AUTHORIZATION] with that setting on give false.
     */
    fun showBalance(): Boolean =
        ((flags.contains("EXTERNAL_ACCOUNT") && flags.contains("PRODUCT_TYPE_CARTE_CREDIT"))
                || flags.contains("CREDITCARD_DEFERRED_DEBIT"))
                || (flags.contains("CREDITCARD_SYSTEMATIC_AUTHORIZATION") && !BaseApplication.settings.isSoldeAutoCasEnabled())

    /**
     * The keys match the field names; an unset label, number or currency throws
     * UninitializedPropertyAccessException here.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("label", label)
        putString("number", number)
        putDouble("balance", balance)
        putString("currency", currency)
    }
}
