/*
 * Merges a second IdcheckioResult into the first one in place, after checking that both refer to
 * the same document, task and folder. On the first mismatch it returns an INTERNAL_ERROR ErrorMsg
 * before anything is changed. Otherwise it fills or extends the first result with the second's
 * data and returns null.
 */
package com.welnolin.idcheckio.sdk.utils

import com.welnolin.idcheckio.sdk.bean.EnumInternalError
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult

internal fun fuse(first: IdcheckioResult, second: IdcheckioResult): ErrorMsg? {
    if (first.documentUid != second.documentUid) {
        return ErrorMsg(
            IdcheckioError.INTERNAL_ERROR, EnumInternalError.MISMATCHING_DOCUMENT_UID.code,
            "Fusion error: the second Document UID (${second.documentUid}) is not the same as the first one (${first.documentUid})."
        )
    }

    if (first.taskUid != second.taskUid) {
        return ErrorMsg(
            IdcheckioError.INTERNAL_ERROR, EnumInternalError.MISMATCHING_TASK_UID.code,
            "Fusion error: the second Task UID (${second.taskUid}) is not the same as the first one (${first.taskUid})."
        )
    }

    if (first.folderUid != second.folderUid) {
        return ErrorMsg(
            IdcheckioError.INTERNAL_ERROR, EnumInternalError.MISMATCHING_FOLDER_UID.code,
            "Fusion error: the second Folder UID (${second.folderUid}) is not the same as the first one (${first.folderUid})."
        )
    }

    // Documents are the same, we only fuse the metadata
    if (first.document == null) {
        // The first result keeps its own document when it has one; the second's is used only to
        // fill a null.
        first.document = second.document
    }

    first.images.addAll(second.images)

    second.sessionInfos.forEach { e -> first.addErrorMsgToSessionInfos(e) }
    if (first.attachmentTaskUids == null) {
        first.attachmentTaskUids = second.attachmentTaskUids
    } else {
        // When the first already holds a list, the second's UIDs are appended, so duplicates are
        // kept; a null list on the second side adds nothing.
        second.attachmentTaskUids?.let { first.attachmentTaskUids!!.addAll(it) }
    }
    if (first.attachmentDocumentUids == null) {
        first.attachmentDocumentUids = second.attachmentDocumentUids
    } else {
        second.attachmentDocumentUids?.let { first.attachmentDocumentUids!!.addAll(it) }
    }
    return null
}
