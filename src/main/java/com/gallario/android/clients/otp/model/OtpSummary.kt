/*
 * Builds an OTP summary from JSON and turns it into title/value rows for display. The Builder
 * reads the text fields and converts each entry of the actions array into an ActionLink through
 * Gson. convertListItem then yields a topic row and a reformatted date row.
 */
package com.gallario.android.clients.otp.model

import android.content.Context

import androidx.core.content.util.AppUtils

import com.gallario.android.clients.R
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.titlevalue.TitleValueItem

import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

class OtpSummary private constructor(
    val title: String,
    val topicLabel: String,
    val date: String,
    val actionLinks: ArrayList<ActionLink>
) {
    companion object {
        @JvmStatic
        fun build(jsonObject: JSONObject): OtpSummary = Builder(jsonObject).build()
    }

    /**
     * Returns two rows, topic label first and then date, with titles from string resources; title
     * and actionLinks are not used here.
     */
    fun convertListItem(context: Context): ArrayList<TitleValueItem> {
        val items = ArrayList<TitleValueItem>()
        items.add(
            TitleValueItem(
                context.getString(R.string.strong_auth_resolve_operation),
                topicLabel
            )
        )

        // Parse the ISO timestamp and reformat it for display
        val parsedDate = AppUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ssZ")

        // The output drops the ISO separator and zone, showing day/month/year and then the time to
        // the second.
        items.add(
            TitleValueItem(
                context.getString(R.string.transaction3DS_detail_date),
                AppUtils.formatDate(parsedDate, "dd/MM/yyyy HH:mm:ss")
            )
        )
        return items
    }

    private constructor(builder: Builder) : this(
        builder.title,
        builder.topicLabel,
        builder.date,
        builder.actionLinks
    )

    class Builder(private val jsonObject: JSONObject) {
        lateinit var title: String
        lateinit var topicLabel: String
        lateinit var date: String
        lateinit var actionLinks: ArrayList<ActionLink>

        fun build(): OtpSummary {
            // optString yields an empty string for missing keys, so every lateinit field is set
            // once build runs.
            title = jsonObject.optString("title")
            topicLabel = jsonObject.optString("topicLabel")
            date = jsonObject.optString("date")
            actionLinks = ArrayList()

            // A missing actions array counts as empty; getJSONObject throws if any entry is not an
            // object.
            val actions = jsonObject.optJSONArray("actions") ?: JSONArray()
            for (i in 0 until actions.length()) {
                val action = actions.getJSONObject(i)
                val actionLink = Gson().fromJson(action.toString(), ActionLink::class.java)
                actionLinks.add(actionLink)
            }

            return OtpSummary(this)
        }
    }
}
