/*
 * Holds a prepared add-recipient form: dataId and data carry the recipient values, fields is raw
 * JSON describing each form field, and informations carries display texts. The form counts as
 * empty when either dataId or data is absent. Callers use fields to pick the form layout and to
 * read default labels.
 */
package com.gallario.android.clients.cashtransfers.model

import androidx.core.content.util.AppUtils
import com.google.gson.JsonObject

class AddRecipientPrepare {

    class Data {
        var label: String? = null
        var iban: String? = null
        var bank: String? = null
        var bic: String? = null
        var contactId: String? = null
        var saveBeneficiary: Boolean = false
        var resourceId: String? = null
        var beneficiaryIdentity: String? = null
        var beneficiaryFirstname: String? = null
        var beneficiaryLastname: String? = null
        var isOwned: Boolean = false

        /**
         * Bean-style accessor that returns saveBeneficiary unchanged.
         */
        fun isSaveBeneficiary(): Boolean = saveBeneficiary
    }

    class Informations {
        var label: String? = null
        var iban: String? = null
        var bank: String? = null
        var beneficiaryIdentity: String? = null
        var beneficiaryFirstname: String? = null
        var beneficiaryLastname: String? = null
        var isOwned: List<IsOwned>? = null

        fun getIsOwned(): List<IsOwned>? = isOwned

        class IsOwned {
            var title: String? = null
            var subTitle: String? = null
        }
    }

    var dataId: String? = null
    var data: Data? = null
    var fields: JsonObject? = null
    var informations: Informations? = null

    fun isEmpty(): Boolean {
        return dataId == null || data == null
    }

    /**
     * Returns false when fields is null, because the null-safe call then yields null, which is not
     * equal to true.
     */
    fun isNewForm() = fields?.has("beneficiaryIdentity") == true

    /**
     * Reads the "default" member of the named field's JSON object; the empty string is returned
     * only when fields itself is null.
     */
    fun fieldDefaultLabel(name: String): String {
        fields?.let {
            return AppUtils.getAsStringOrNull(it.getAsJsonObject(name).get("default"))
        }
        return ""
    }
}
