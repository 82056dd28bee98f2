package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import java.io.Serializable

/**
 * This class holds data about the Online Credential linked to the document being processed.
 *
 * It is useful to associate documents with an existing folder, task or document in CIS.
 */
data class CISContext @JvmOverloads constructor(
    /**
     * The uid of a folder attached to the document to be processed.
     */
    var folderUid: String? = null,
    /**
     * The uid of a task attached to the document to be processed.
     */
    var referenceTaskUid: String? = null,
    /**
     * The uid of a document attached to the document to be processed.
     */
    var referenceDocUid: String? = null,
    //A specific cis type to use for the document.
    var cisType: CISType? = null,
    var biometricConsent: Boolean? = null
) : Serializable {

    //Reserved to internal use
    internal var documentUid: String? = null
    /**
     * Internal bookkeeping filled during processing, not by the integrator. Because it is a var in
     * the class body, data class equals, hashCode and copy ignore it.
     */
    internal var taskUid: String? = null
    /**
     * The lists start empty rather than null, so readers can iterate without a null check. They
     * are typed as read-only List, so updates replace the whole list.
     */
    internal var attachmentTaskUids: List<String> = arrayListOf()
    internal var attachmentDocumentUids: List<String> = arrayListOf()
}
