/*
 * Serializes an OnlineContext into a compact JSON object, using the key constants that
 * OnlineContext.createFrom(json) also reads. Keys come out in a fixed order with no whitespace.
 */
@file:JvmName("OnlineContextKt")

package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.utils.toJson
import com.welnolin.idcheckio.sdk.utils.writeStringWithQuotesOrNull

/**
 * These key names are shared by toJson and the parser, so renaming one changes both the written
 * format and the accepted format.
 */
internal const val ATTACHMENT_DOCUMENT_UIDS = "attachmentDocumentUids"
internal const val ATTACHMENT_TASK_UIDS = "attachmentTaskUids"
internal const val DOCUMENT_UID = "documentUid"
internal const val FOLDER_UID = "folderUid"
internal const val LIVENESS_STATUS = "livenessStatus"
internal const val REFERENCE_DOC_UID = "referenceDocUid"
internal const val REFERENCE_TASK_UID = "referenceTaskUid"
internal const val TASK_UID = "taskUid"

/**
 * Serialize the context to a JSON string.
 */
fun OnlineContext.toJson(): String {

    return buildString {
        append("{")
        append("\"$FOLDER_UID\":${folderUid.writeStringWithQuotesOrNull()},")
        append("\"$TASK_UID\":${taskUid.writeStringWithQuotesOrNull()},")
        append("\"$DOCUMENT_UID\":${documentUid.writeStringWithQuotesOrNull()},")
        append("\"$REFERENCE_DOC_UID\":${referenceDocUid.writeStringWithQuotesOrNull()},")
        append("\"$REFERENCE_TASK_UID\":${referenceTaskUid.writeStringWithQuotesOrNull()},")
        // Liveness is written by its enum name, the form LivenessStatus.valueOf expects when
        // parsing.
        append("\"$LIVENESS_STATUS\":${livenessStatus?.name.writeStringWithQuotesOrNull()},")
        append("\"$ATTACHMENT_TASK_UIDS\":${attachmentTaskUids.toJson(true)},")
        // This is the last entry, so it has no trailing comma before the closing brace.
        append("\"$ATTACHMENT_DOCUMENT_UIDS\":${attachmentDocumentUids.toJson(true)}")
        append("}")
    }
}
