package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import java.io.Serializable

/**
 * Configuration used for online recognition.
 * @property isReferenceDocument Whether the document is a reference document
 * @property checkType Type of check to perform, [CheckType.CHECK_FULL] by default
 * @property cisType CIS type
 * @property folderUid Identifier of the folder the check belongs to
 * @property biometricConsent An indicator of the owner consent for biometric treatment of the transaction
 * @property enableManualAnalysis Whether manual analysis is enabled for the check
 */
class OnlineConfig internal constructor(
    var isReferenceDocument: Boolean = false,
    var checkType: CheckType = CheckType.CHECK_FULL,
    var cisType: CISType? = null,
    var folderUid: String? = null,
    var biometricConsent: Boolean? = null,
    var enableManualAnalysis: Boolean = false) : Serializable {

    /**
     * Internal flag, left out of the constructor, yet compared in equals and hashed in hashCode,
     * so two configs differing only here are not equal.
     */
    internal var isIpsSession = false

    /**
     * Compares every field including isIpsSession; any field added to the class must be added here
     * and in hashCode to keep them consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals an OnlineConfig.
        if (javaClass != other?.javaClass) return false

        other as OnlineConfig

        if (isReferenceDocument != other.isReferenceDocument) return false
        if (checkType != other.checkType) return false
        if (cisType != other.cisType) return false
        if (folderUid != other.folderUid) return false
        if (enableManualAnalysis != other.enableManualAnalysis) return false
        if (isIpsSession != other.isIpsSession) return false
        if (biometricConsent != other.biometricConsent) return false

        return true
    }

    /**
     * Must hash the same fields as equals; nullable fields contribute 0 when null.
     */
    override fun hashCode(): Int {
        var result = isReferenceDocument.hashCode()
        result = 31 * result + checkType.hashCode()
        result = 31 * result + (cisType?.hashCode() ?: 0)
        result = 31 * result + (folderUid?.hashCode() ?: 0)
        result = 31 * result + enableManualAnalysis.hashCode()
        result = 31 * result + isIpsSession.hashCode()
        result = 31 * result + (biometricConsent?.hashCode() ?: 0)
        return result
    }


    /**
     * isIpsSession is not printed, so two configs with identical strings may still be unequal.
     */
    override fun toString(): String {
        return "OnlineConfig(isReferenceDocument=$isReferenceDocument, " +
                "checkType=$checkType, " +
                "cisType=$cisType, " +
                "folderUid=$folderUid, " +
                "enableManualAnalysis=$enableManualAnalysis, " +
                "biometricConsent=$biometricConsent)"
    }

}
