/*
 * Holds an attachment category's id and label. The JSON constructor throws if either key is
 * absent.
 */
package com.gallario.android.clients.accounts.model

import org.json.JSONObject

data class AttachmentCategory(
    var id: String,
    var label: String
) {
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("id"),
        jsonObject.getString("label")
    )
}
