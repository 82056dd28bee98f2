/*
 * Carries the widget's formatted balance text and optional label, both read from the "balance" and
 * "label" JSON fields.
 */
package com.gallario.android.clients.widgets.accountbalance

import com.gallario.android.clients.core.base.JsonPayload

data class AccountWidgetInfos(
    var balance: String,
    var label: String? = null
) {
    constructor(json: JsonPayload) : this(
        androidx.core.content.util.AppUtils.formatValue(json.jsonObject.getDouble("balance")),
        json.jsonObject.optString("label")
    )
}
