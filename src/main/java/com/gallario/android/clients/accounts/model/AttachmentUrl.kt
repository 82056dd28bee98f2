/*
 * Holds one labeled link of an attachment. The JSON constructor throws if id, label or url is
 * absent.
 */
package com.gallario.android.clients.accounts.model

import org.json.JSONObject

data class AttachmentUrl(
    var id: String,
    var label: String,
    var url: String
) {
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("id"),
        jsonObject.getString("label"),
        jsonObject.getString("url")
    )
}
