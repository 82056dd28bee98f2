package com.gallario.android.subscription.bankaccount.data

import org.json.JSONObject

data class SummaryItem(
    var name: String = "",
    var summaryInfo: ArrayList<String> = arrayListOf()
) {
    /**
     * Builds an item from a JSON object with "title" and "fields"; a missing title gives an empty
     * name.
     */
    constructor(jsonObject: JSONObject) : this() {
        val jsonArray = jsonObject.optJSONArray("fields")
        name = jsonObject.optString("title", "")
        // A missing "fields" array makes optJSONArray return null, which adds no entries.
        for (i in 0 until (jsonArray?.length() ?: 0)) {
            summaryInfo.add(jsonArray.optString(i))
        }
    }
}
