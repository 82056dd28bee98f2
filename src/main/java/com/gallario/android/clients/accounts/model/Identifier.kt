/*
 * Holds an account's identifying and holder details as immutable values, built either from named
 * arguments that default to null or from a Gson JsonObject. The JSON path reads flat string fields
 * under same-named keys, wraps the nested holderInformation object, and pulls share text out of a
 * nested "informations" object through getShareTextFromJson. As a data class, equality, hashing
 * and copy cover all sixteen constructor fields.
 */
package com.gallario.android.clients.accounts.model

import androidx.core.content.util.AppUtils
import com.google.gson.JsonObject

/**
 * Fields are read-only, so changing one means creating a new instance with copy. The JSON
 * constructor always builds a HolderInformation, passing null when the key is missing or JSON
 * null, so holderInformation is null only when constructed directly.
 */
data class Identifier(
        /**
         * Account name
         */
        val accountName: String? = null,
        /**
         * Account number
         */
        val accountNumber: String? = null,
        /**
         * Account type
         */
        val accountType: String? = null,
        /**
         * Activation date
         */
        val activationDate: String? = null,
        /**
         * Address
         */
        val address: String? = null,
        /**
         * Bank code
         */
        val bankCode: String? = null,
        /**
         * Holder
         */
        val holder: String? = null,
        /**
         * Holder civility
         */
        val holderCivility: String? = null,
        /**
         * Holder first name
         */
        val holderFirstName: String? = null,
        /**
         * Holder information
         */
        val holderInformation: HolderInformation? = null,
        /**
         * Holder last name
         */
        val holderLastName: String? = null,
        /**
         * International Bank Account number
         */
        val iban: String? = null,
        /**
         * Account key
         */
        val key: String? = null,
        /**
         * Office code
         */
        val officeCode: String? = null,
        /**
         * SWIFT code
         */
        val swift: String? = null,
        /**
         * Share text
         */
        val shareText: String? = null) {
    /**
     * Builds the identifier from a JSON object, reading each field under its same-named key; every
     * field except holderInformation and shareText is converted through AppUtils.getAsStringOrNull.
     */
    constructor(jsonObject: JsonObject) : this(
            accountName = AppUtils.getAsStringOrNull(jsonObject.get("accountName")),
            accountNumber = AppUtils.getAsStringOrNull(jsonObject.get("accountNumber")),
            accountType = AppUtils.getAsStringOrNull(jsonObject.get("accountType")),
            activationDate = AppUtils.getAsStringOrNull(jsonObject.get("activationDate")),
            address = AppUtils.getAsStringOrNull(jsonObject.get("address")),
            bankCode = AppUtils.getAsStringOrNull(jsonObject.get("bankCode")),
            holder = AppUtils.getAsStringOrNull(jsonObject.get("holder")),
            holderCivility = AppUtils.getAsStringOrNull(jsonObject.get("holderCivility")),
            holderFirstName = AppUtils.getAsStringOrNull(jsonObject.get("holderFirstName")),
            holderInformation = HolderInformation(jsonObject.get("holderInformation")?.takeUnless { it.isJsonNull }?.asJsonObject),
            holderLastName = AppUtils.getAsStringOrNull(jsonObject.get("holderLastName")),
            iban = AppUtils.getAsStringOrNull(jsonObject.get("iban")),
            key = AppUtils.getAsStringOrNull(jsonObject.get("key")),
            officeCode = AppUtils.getAsStringOrNull(jsonObject.get("officeCode")),
            swift = AppUtils.getAsStringOrNull(jsonObject.get("swift")),
            shareText = getShareTextFromJson(jsonObject)
    )
    /**
     * Kept in the companion so the secondary constructor can call it while delegating to the
     * primary constructor, before any instance exists.
     */
    companion object {
        // Returns null when "informations" is absent or JSON null, or when it lacks
        // "shareableAsTextMessage"; {"informations":{"shareableAsTextMessage":"abc"}} yields
        // "abc". A non-object "informations" makes asJsonObject throw instead of returning null.
        fun getShareTextFromJson(jsonObject: JsonObject): String? {
            val informations = jsonObject.get("informations")
            if (informations != null && !informations.isJsonNull) {
                val shareableAsTextMessage = informations.asJsonObject.get("shareableAsTextMessage")
                return shareableAsTextMessage?.asString
            }
            return null
        }
    }
}
