/*
 * Bundles a session's outcome: image results, the extracted document, and the folder, task,
 * document and attachment ids. Session errors, onlineContext and cisImageQualityStatus can be
 * written only inside the module, and sessionInfos exposes the error list read-only.
 */
package com.welnolin.idcheckio.sdk.interfaces.result

import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import java.io.Serializable

data class IdcheckioResult(
    val images: MutableList<ImageResult> = ArrayList(),
    var document: Document? = null,
    var folderUid: String? = null,
    var taskUid: String? = null,
    var documentUid: String? = null,
    var attachmentTaskUids: MutableList<String>? = null,
    var attachmentDocumentUids: MutableList<String>? = null
) :
    Serializable {
    /**
     * For internal use only
     */
    var onlineContext: OnlineContext? = null
        internal set

    val sessionInfos: List<ErrorMsg>
        get() = _sessionInfos

    /**
     * Declared outside the constructor, so data-class equals and copy ignore it, and a copy starts
     * with an empty list.
     */
    private val _sessionInfos = mutableListOf<ErrorMsg>()
    internal fun addErrorMsgToSessionInfos(errorMsg: ErrorMsg) {
        _sessionInfos.add(errorMsg)
    }

    var cisImageQualityStatus: ImageQualityStatus? = null
        internal set
}
