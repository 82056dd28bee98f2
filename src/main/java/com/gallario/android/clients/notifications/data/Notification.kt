package com.gallario.android.clients.notifications.data

import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

class Notification(jsonObject: JSONObject) {
    var id: Int
    var message: String

    var relativeDate: String
    var date: String

    var shouldShowHeader = false
    var dateString: String? = ""

    var flags: MutableList<NotificationFlag> = mutableListOf()

    var action: ActionLink? = null

    fun isActionLabeled(): Boolean = action?.label != null && action!!.label!!.isNotEmpty()

    init {
        id = jsonObject.optInt("id")
        message = jsonObject.optString("message")
        relativeDate = jsonObject.optString("relativeDate")
        date = jsonObject.optString("date")
        dateString = ""
        flags = mutableListOf()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
        val parsedDate = simpleDateFormat.parse(date)
        if (parsedDate != null) {
            dateString = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(parsedDate)
            val flagArray = jsonObject.optJSONArray("flags")
            flagArray?.let {
                for (i in 0 until it.length()) {
                    val flagName = it.optString(i)
                    val notificationFlag = NotificationFlag.valueOf(flagName)
                    flags.add(notificationFlag)
                }
            }
            val actionObj = jsonObject.optJSONObject("action")
            actionObj?.let {
                action = Gson().fromJson(it.toString(), ActionLink::class.java)
            }
        }
    }
}
