/*
 * Turns one JSON object into an attachment record that also carries a UI selection flag. The
 * companion's build wraps the JSON in a Builder. The Builder's build reads three arrays and the
 * scalar fields into its own properties, then hands itself to the private constructor. The check
 * and uncheck methods toggle the flag, and isAttachedToOperation matches operation ids.
 */
package com.gallario.android.clients.accounts.model

import com.gallario.android.clients.navigation.model.ActionLink
import org.json.JSONObject

data class Attachment(
    var id: String,
    var label: String,
    var contentType: String,
    var fileSize: Int = 0,
    var category: AttachmentCategory,
    var urls: List<AttachmentUrl>,
    var createdAt: String,
    var attachedToOperations: List<String>,
    var actions: List<ActionLink>
) {
    /**
     * This is declared in the body, not the primary constructor, so equals, hashCode, toString and
     * copy ignore it, and a copy starts unchecked.
     */
    var isCheck = false

    private constructor(builder: Builder) : this(
        builder.id,
        builder.label,
        builder.contentType,
        builder.fileSize,
        builder.category,
        builder.urls,
        builder.createdAt,
        builder.attachedToOperations,
        builder.actions
    )

    fun check() {
        this.isCheck = true
    }

    fun uncheck() {
        this.isCheck = false
    }

    fun isAttachedToOperation(operationId: String): Boolean {
        // The match ignores case, so "OP1" matches "op1". An empty list always gives false.
        return attachedToOperations.any { it.equals(operationId, true) }
    }


    companion object {
        @JvmStatic
        fun build(jsonObject: JSONObject) = Builder(jsonObject).build()
    }

    class Builder(private val items: JSONObject) {
        lateinit var id: String
        lateinit var label: String
        lateinit var contentType: String
        var fileSize = 0
        lateinit var category: AttachmentCategory
        lateinit var urls: List<AttachmentUrl>
        lateinit var createdAt: String
        lateinit var attachedToOperations: List<String>
        lateinit var actions: List<ActionLink>

        /**
         * getJSONArray and getJSONObject throw JSONException when "urls", "attachedToOperations",
         * "actions" or "category" is missing. optString and optInt fall back to "" and 0. Every
         * lateinit property must be set before Attachment(this) reads them.
         */
        fun build(): Attachment {

            // This local list shadows the builder property of the same name, so the assignments
            // below need this.
            val urls = mutableListOf<AttachmentUrl>()
            for (i in 0 until items.getJSONArray("urls").length()) {
                val data = items.getJSONArray("urls").optJSONObject(i)
                urls.add(AttachmentUrl(data))
            }

            val attachedToOperations = mutableListOf<String>()
            for (i in 0 until items.getJSONArray("attachedToOperations").length()) {
                attachedToOperations.add(items.getJSONArray("attachedToOperations").optString(i))
            }

            val actions = mutableListOf<ActionLink>()
            for (i in 0 until items.getJSONArray("actions").length()) {
                val data = items.getJSONArray("actions").optJSONObject(i)
                actions.add(ActionLink(data))
            }

            id = items.optString("id")
            label = items.optString("label")
            contentType = items.optString("contentType")
            fileSize = items.optInt("fileSize")
            category = AttachmentCategory(items.getJSONObject("category"))
            this.urls = urls
            createdAt = items.optString("createdAt")
            this.attachedToOperations = attachedToOperations
            this.actions = actions
            return Attachment(this)
        }
    }
}
