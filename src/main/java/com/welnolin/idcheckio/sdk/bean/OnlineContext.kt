/*
 * Holds the identifiers of an online operation (folder, task, document, the CIS reference pair and
 * two attachment uid lists) together with the latest liveness status, and reads them from JSON. A
 * context is built in one of four ways: directly, from a CISContext, from the reference-id
 * factory, or by parsing a JSON string. toJson in OnlineContextKt writes the same keys back out.
 * Module code updates a context in place through the internal setters and lists, and copy gives an
 * independent snapshot.
 */
package com.welnolin.idcheckio.sdk.bean

import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * Data used for online operation
 * @property folderUid Identifier of the folder
 * @property taskUid Identifier of the task
 * @property documentUid Identifier of the document
 * @property referenceDocUid Reference unique identifier (cis session)
 * @property referenceTaskUid Reference task unique identifier (cis session)
 * @property livenessStatus The latest liveness status
 */
class OnlineContext @JvmOverloads internal constructor(
    folderUid: String? = null,
    taskUid: String? = null,
    documentUid: String? = null,
    referenceDocUid: String? = null,
    referenceTaskUid: String? = null,
    livenessStatus: LivenessStatus? = null,
    attachmentTaskUids: List<String> = emptyList(),
    attachmentDocumentUids: List<String> = emptyList()
) : Serializable {

    /**
     * The setters are internal, so code outside the module can read these identifiers but cannot
     * change them.
     */
    var folderUid: String? = folderUid
        internal set
    var taskUid: String? = taskUid
        internal set
    var documentUid: String? = documentUid
        internal set
    var referenceDocUid: String? = referenceDocUid
        internal set
    var referenceTaskUid: String? = referenceTaskUid
        internal set
    var livenessStatus: LivenessStatus? = livenessStatus
        internal set

    // Lists are copied so the context does not share them with the caller
    internal val attachmentTaskUids: MutableList<String> = attachmentTaskUids.toMutableList()
    internal val attachmentDocumentUids: MutableList<String> = attachmentDocumentUids.toMutableList()

    /**
     * Only the folder and the reference pair are taken from the CIS context. Task, document and
     * liveness stay null, and both attachment lists start empty.
     */
    internal constructor(cisContext: CISContext) : this(
        folderUid = cisContext.folderUid,
        referenceDocUid = cisContext.referenceDocUid,
        referenceTaskUid = cisContext.referenceTaskUid
    )

    /**
     * The copy gets its own attachment lists, so adding a uid to one context afterwards leaves the
     * other unchanged.
     */
    internal fun copy(): OnlineContext {
        return OnlineContext(
            folderUid = folderUid,
            taskUid = taskUid,
            documentUid = documentUid,
            referenceDocUid = referenceDocUid,
            referenceTaskUid = referenceTaskUid,
            livenessStatus = livenessStatus,
            attachmentTaskUids = attachmentTaskUids.toMutableList(),
            attachmentDocumentUids = attachmentDocumentUids.toMutableList()
        )
    }

    /**
     * All eight values are compared. The attachment lists must hold the same uids in the same
     * order to count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnlineContext

        if (folderUid != other.folderUid) return false
        if (taskUid != other.taskUid) return false
        if (documentUid != other.documentUid) return false
        if (referenceDocUid != other.referenceDocUid) return false
        if (referenceTaskUid != other.referenceTaskUid) return false
        if (livenessStatus != other.livenessStatus) return false
        if (attachmentTaskUids != other.attachmentTaskUids) return false
        if (attachmentDocumentUids != other.attachmentDocumentUids) return false

        return true
    }

    /**
     * Uses the same eight values as equals. With every uid and the liveness null and both lists
     * empty, result stays 0 through the first six steps. Each empty list hashes to 1, so the
     * result goes to 31*0+1 = 1 and then to 31*1+1 = 32.
     */
    override fun hashCode(): Int {
        var result = folderUid?.hashCode() ?: 0
        result = 31 * result + (taskUid?.hashCode() ?: 0)
        result = 31 * result + (documentUid?.hashCode() ?: 0)
        result = 31 * result + (referenceDocUid?.hashCode() ?: 0)
        result = 31 * result + (referenceTaskUid?.hashCode() ?: 0)
        result = 31 * result + (livenessStatus?.hashCode() ?: 0)
        result = 31 * result + attachmentTaskUids.hashCode()
        result = 31 * result + attachmentDocumentUids.hashCode()
        return result
    }


    internal companion object {
        /**
         * Create the context from CIS reference identifiers
         * @param referenceDocUid Reference unique identifier (cis session)
         * @param referenceTaskUid Reference task unique identifier (cis session)
         */
        @JvmStatic
        fun createFrom(referenceDocUid: String?, referenceTaskUid: String?) = OnlineContext(
            referenceDocUid = referenceDocUid,
            referenceTaskUid = referenceTaskUid
        )

        /**
         * Parse context from a json.
         * @param json Structured data to parse
         */
        @JvmStatic
        fun createFrom(json: String) = json.let {
            // Malformed JSON makes the JSONObject constructor throw, so the caller gets an
            // exception rather than a partly filled context.
            val jsonObject = JSONObject(it)
            // Each uid field yields null for a missing key, an explicit JSON null or an empty
            // string: isNull covers the first two and takeIf the third. Liveness is skipped when
            // absent or null, and any other text must match an enum name exactly, or valueOf
            // throws.
            OnlineContext(
                folderUid = if (jsonObject.isNull(FOLDER_UID)) {
                    null
                } else {
                    jsonObject.getString(FOLDER_UID).takeIf { value -> value.isNotEmpty() }
                },
                referenceDocUid = if (jsonObject.isNull(REFERENCE_DOC_UID)) {
                    null
                } else {
                    jsonObject.getString(REFERENCE_DOC_UID).takeIf { value -> value.isNotEmpty() }
                },
                referenceTaskUid = if (jsonObject.isNull(REFERENCE_TASK_UID)) {
                    null
                } else {
                    jsonObject.getString(REFERENCE_TASK_UID).takeIf { value -> value.isNotEmpty() }
                },
                taskUid = if (jsonObject.isNull(TASK_UID)) {
                    null
                } else {
                    jsonObject.getString(TASK_UID).takeIf { value -> value.isNotEmpty() }
                },
                documentUid = if (jsonObject.isNull(DOCUMENT_UID)) {
                    null
                } else {
                    jsonObject.getString(DOCUMENT_UID).takeIf { value -> value.isNotEmpty() }
                },
                livenessStatus = jsonObject.opt(LIVENESS_STATUS)?.takeIf { value -> value.toString() != "null" }?.let { value ->
                    return@let LivenessStatus.valueOf(value.toString())
                },
                attachmentDocumentUids = jsonObject.optJSONArray(ATTACHMENT_DOCUMENT_UIDS)?.let { array ->
                    val attachmentArray = mutableListOf<String>()
                    // A missing key or a non-array value gives an empty list through optJSONArray.
                    // Elements are added in index order, so list order matches the JSON array.
                    repeat(array.length()) { i -> attachmentArray.add(array.getString(i)) }
                    return@let attachmentArray
                } ?: emptyList(),
                attachmentTaskUids = jsonObject.optJSONArray(ATTACHMENT_TASK_UIDS)?.let { array ->
                    val attachmentArray = mutableListOf<String>()
                    // Task uids are read the same way as the document uids above.
                    repeat(array.length()) { i -> attachmentArray.add(array.getString(i)) }
                    return@let attachmentArray
                } ?: emptyList())
        }
    }
}
