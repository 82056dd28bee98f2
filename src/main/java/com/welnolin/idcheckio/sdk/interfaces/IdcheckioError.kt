package com.welnolin.idcheckio.sdk.interfaces

import java.io.Serializable

/**
 * Error object send on definitive fail (the fail of the init or the fail of a finish session)
 * Values:
 *  - INVALID_LICENSE_FILE: License is ill-formed or content not managed
 *  - NOT_ACTIVATED: When SDK is not activated
 *  - INTERNAL_ERROR: Unhandled internal error
 *  - ONLINE_ERROR: Server unreachable or badly formed message
 *  - ALREADY_INITIALIZING: Not be able to initialize the SDK because of a pending or already valid initialization
 *  - MISSING_LICENSE_FILE: Cannot found a valid license
 *  - TIMEOUT Cannot reach the server for a moment
 *  - UNKNOWN_HOST No Wifi or data available
 *  - NO_INTERNET_ACCESS Cannot get connection in the network
 *  - ACCESS_FORBIDDEN Access forbidden to the server
 *  - INVALID_REF_TASK_STATUS if trying to authenticate the chip without successful refTaskId
 *  - NFC_NOT_ACTIVATED if NFC is disabled
 *  - NFC_NOT_AVAILABLE if the smartphone doesn't have an NFC reader, also subtype of NO_CHIP_ON_DOCUMENT
 *  - NO_CHIP_ON_DOCUMENT if the NFC API is not available or the document does not have chip
 *  - CHIP_DETECTION_TIMEOUT if the SDK can't find the chip on a document that should have one
 *  - CHIP_DISAPPEARED if the SDK loose connection with chip
 *  - NFC_DISABLED if trying to register or unregister an observer when NFC is disabled
 *  - NFC_CANNOT_GENERATE_KEY if error encountered during method [getMasterListCert]
 *  - NETWORK_ERROR if encounter an unknown error while reading the chip or connecting issue
 *  - EMRTD_SESSION_FAILED if authentication or reading session in the first layer did fail
 *  - VIDEO_SCAN_SESSION_FAILED if generic error on video scan session occurs
 *  - CAMERA_ERROR if camera encounters an unknown error
 *  - CAMERA_DISCONNECTED if camera is disconnected during a uv checking
 *  - MISSING_PERMISSIONS if camera and/or NFC (optional) permissions are missing
 *  - UNSUPPORTED_FILE_EXTENSION if the chosen file has an extension that is not supported by the SDK
 *
 * Following are error in init step:
 *  - INCOMPATIBLE_PARAMETERS: Launcher don't accept parameters
 *  - NO_CAMERA: Camera is mandatory
 *  - MISSING_REF_DOCUMENT_UID if trying to authenticate the chip without refDocumentId
 *  - MISSING_FOLDER_UID if trying to authenticate the chip without setting a folderId or location options
 *  - MISSING_CIS_TYPE if retry to launch an authentication without CIS type
 *
 */
enum class IdcheckioError : Serializable {
    /**
     * Ordinal order is part of the serialized form, so new values should be appended rather than
     * inserted.
     */
    INVALID_LICENSE_FILE,
    NOT_ACTIVATED,
    INTERNAL_ERROR,
    ONLINE_ERROR,
    ALREADY_INITIALIZING,
    /**
     * Not listed in the documentation above; kept in place so later ordinals do not shift.
     */
    ALREADY_RUNNING,
    MISSING_LICENSE_FILE,
    /**
     * From here to MISSING_CIS_TYPE the values are the init-step errors documented above.
     */
    INCOMPATIBLE_PARAMETERS,
    NO_CAMERA,
    MISSING_REF_DOCUMENT_UID,
    MISSING_FOLDER_UID,
    MISSING_CIS_TYPE,
    /**
     * TIMEOUT to ACCESS_FORBIDDEN describe network failures when reaching the server.
     */
    TIMEOUT,
    UNKNOWN_HOST,
    NO_INTERNET_ACCESS,
    ACCESS_FORBIDDEN,
    INVALID_REF_TASK_STATUS,
    NFC_NOT_ACTIVATED,
    /**
     * NFC_NOT_AVAILABLE is documented as a subtype of NO_CHIP_ON_DOCUMENT, so handlers of the
     * latter may also need to cover it.
     */
    NFC_NOT_AVAILABLE,
    NO_CHIP_ON_DOCUMENT,
    CHIP_DETECTION_TIMEOUT,
    CHIP_DISAPPEARED,
    NFC_DISABLED,
    NFC_CANNOT_GENERATE_KEY,
    NETWORK_ERROR,
    EMRTD_SESSION_FAILED,
    VIDEO_SCAN_SESSION_FAILED,
    /**
     * CAMERA_ERROR is the generic camera failure; CAMERA_DISCONNECTED is specific to a disconnect
     * during uv checking.
     */
    CAMERA_ERROR,
    CAMERA_DISCONNECTED,
    MISSING_PERMISSIONS,
    UNSUPPORTED_FILE_EXTENSION,
}
