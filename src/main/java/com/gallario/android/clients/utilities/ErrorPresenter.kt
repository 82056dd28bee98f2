package com.gallario.android.clients.utilities

import androidx.appcompat.app.AppCompatActivity
import com.gallario.android.clients.R
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Facade to parse server errors (switch on context).
 */
class ErrorPresenter(
    response: app.api.ApiError?,
    /** Exposed so that listeners can launch actions and finish it */
    val activity: AppCompatActivity
) {
    /**
     * The primary button label
     */
    var primaryLabel: String? = null
        private set
    /**
     * The secondary button label, null if not set
     */
    var secondaryLabel: String? = null
        private set

    /** Error message parsed from the response - usually displayed as message body */
    val errorMessage: Message

    /** Message details/body */
    val body: String

    /**
     * Default message listener:
     *
     * Finishes the activity on the primary action
     */
    var listener = object : DialogCallback {
        // Primary action of the default listener: calls y2 on the activity, then finishes it.
        override fun onPositive() {
            androidx.core.content.util.AppUtils.restartApp(activity)

            activity.finish()
        }

        override fun onNegative() { /* nothing done */ }
    }

    init {
        // A null response leads to an empty message object, so every field below falls back to its
        // default.
        val json = response?.responseJson
        val messageJson = json?.optJSONObject("message") ?: JSONObject()
        val actionsJson = messageJson.optJSONArray("actions")
        val actions = mutableListOf<ActionLink>()

        if (actionsJson != null) {
            for (i in 0 until actionsJson.length()) {
                val item = actionsJson.getJSONObject(i)

                // A new Gson per action; a malformed item throws from the constructor.
                actions.add(Gson().fromJson(item.toString(), ActionLink::class.java))
            }
        }

        errorMessage = Message().apply {
            id = messageJson.optString("id", "")
            type = messageJson.optString("type", "")
            body = messageJson.optString("body", "")
            visualTheme = messageJson.optString("visualTheme", "")
            setActions(actions)
        }

        // Defaults apply when the message has zero or more than two actions: an OK button with the
        // default listener.
        primaryLabel = activity.getString(R.string.ok)
        secondaryLabel = null
        body = errorMessage.body

        val messageActions: List<ActionLink> = errorMessage.actions
        if (messageActions.isNotEmpty()) {
            when(messageActions.size) {
                1 -> {
                    primaryLabel = messageActions[0].label
                    // Must be set after errorMessage, since the listener reads its actions on
                    // click.
                    listener = SinglePrimaryActionListener(this)
                }

                2 -> {
                    primaryLabel = messageActions[0].label
                    secondaryLabel = messageActions[1].label

                    // First action maps to the primary button and second to the negative one,
                    // matching the label order.
                    listener = DualActionListener(this)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
