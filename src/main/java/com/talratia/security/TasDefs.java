package com.talratia.security;

/**
 * Numeric codes shared with the native layer; the values must match what the native code returns
 * and expects.
 */
public interface TasDefs {
  /**
   * A Tas response generated successfully.
   */
  int TAS_RESPONSE_SUCCESS = 0;

  /**
   * A Tas response hasn't been prepared.
   */
  int TAS_RESPONSE_NONE = 1;

  /**
   * A Tas response is being prepared.
   */
  int TAS_RESPONSE_IN_PROGRESS = 2;

  /**
   * An error has been encountered with regard to the Tas setup.
   */
  int TAS_RESPONSE_ERR_INCORRECT_SETUP = 3;

  /**
   * A network error has been encountered.
   */
  int TAS_RESPONSE_ERR_NETWORK = 4;

  /**
   * The Tas response could not be generated due to wrong arguments being
   * supplied.
   */
  int TAS_RESPONSE_ERR_WRONG_ARGUMENTS = 5;

  /**
   * There was a general error.
   */
  int TAS_RESPONSE_ERR_GENERAL = 6;

  /**
   * A timeout has been encountered.
   */
  int TAS_RESPONSE_ERR_CONNECTION_TIMEOUT = 7;

  /**
   * Response codes run from 0 to 9; the result codes below are zero or negative, so the two sets
   * can be told apart by sign.
   */
  int TAS_RESPONSE_ERR_CERTIFICATE = 8;

  int TAS_RESPONSE_ERR_SSL_PINNING = 9;

  /**
   * The operation has completed successfully.
   */
  int TAS_RESULT_SUCCESS = 0;

  /**
   * Result codes are not in order of their value: -9 is listed before -8, and -12 before -11.
   */
  int TAS_RESULT_GENERAL_ERROR = -1;

  /**
   * An internal error has occurred.
   */
  int TAS_RESULT_INTERNAL_ERROR = -2;

  /**
   * Wrong arguments have been supplied to the method.
   */
  int TAS_RESULT_WRONG_ARGUMENTS = -3;

  /**
   * A DRA item with the requested ID was not found.
   */
  int TAS_RESULT_DRA_ITEM_NOT_FOUND = -4;

  /**
   * No complete response has been returned from the server yet.
   */
  int TAS_RESULT_NO_POLLING = -5;

  /**
   * The operation has timed out.
   */
  int TAS_RESULT_TIMEOUT = -6;

  /**
   * No initialization has been done.
   */
  int TAS_RESULT_NOT_INITIALIZED = -7;

  /**
   * The initialization has already been done.
   */
  int TAS_RESULT_ALREADY_INITIALIZED =
      -9;

  /**
   * The specified client ID is not authorized to use Tas.
   */
  int TAS_RESULT_UNAUTHORIZED = -8;

  /**
   * The operation is not supported for this architecture.
   */
  int TAS_RESULT_ARCH_NOT_SUPPORTED =
      -10;

  /**
   * An incorrect setup has occurred.
   */
  int TAS_RESULT_INCORRECT_SETUP = -12;

  /**
   * An exception has occurred.
   */
  int TAS_RESULT_INTERNAL_EXCEPTION =
      -11;

  /**
   * Insufficient permissions are available to perform this operation.
   */
  int TAS_RESULT_INSUFFICIENT_PERMISSIONS =
      -13;

  /**
   * Insufficient folder permissions are available to perform this operation.
   */
  int TAS_RESULT_MISSING_PERMISSIONS_IN_FOLDER =
      -14;

  /**
   * The operation has been disabled by the server configuration.
   */
  int TAS_RESULT_DISABLED_BY_CONFIGURATION =
      -15;

  /**
   * A network error has occurred.
   */
  int TAS_RESULT_NETWORK_ERROR = -16;

  /**
   * A connection internal timeout has occurred.
   */
  int TAS_RESULT_CONNECTION_INTERNAL_TIMEOUT =
      -17;

  /**
   * The operation has failed due to pinpoint certificate errors.
   */
  int TAS_RESULT_PINPOINT_CERTIFICATE_PROBLEM =
      -18;

  /**
   * The operation has failed because the server configuration is invalid.
   */
  int TAS_RESULT_INVALID_CONFIGURATION =
      -19;

  /**
   * The operation has failed because a device compromise was detected.
   */
  int TAS_RESULT_DEVICE_IS_COMPROMISED =
      -20;

  /**
   * The object has not been updated.
   */
  int TAS_STATE_NOT_UPDATED = 10;

  /**
   * The first phase is complete.
   */
  int TAS_STATE_PHASE_1_COMPLETE =
      12;

  /**
   * The first phase is not complete.
   */
  int TAS_STATE_PHASE_1_INCOMPLETE =
      11;

  /**
   * All phases are complete.
   */
  int TAS_STATE_ALL_COMPLETE = 13;

  /**
   * The TAS_INIT_NO_OPT initialization value.
   */
  int TAS_INIT_NO_OPT = 0;

  /**
   * The TAS_INIT_MANUAL_BG_OPS initialization value.
   */
  int TAS_INIT_MANUAL_BG_OPS = 2;

  /**
   * The TAS_INIT_DELAYED_BG_OPS initialization value.
   */
  int TAS_INIT_DELAYED_BG_OPS = 4;

  /**
   * The TAS_DRA_NO_OPT initialization value.
   */
  int TAS_DRA_NO_OPT = 0;

  /**
   * The TAS_DRA_FORCE_RECALC initialization value.
   */
  int TAS_DRA_FORCE_RECALC = 1;

  /**
   * The TAS_DRA_FAST_RECALC initialization value.
   */
  int TAS_DRA_FAST_RECALC = 2;

  /**
   * US Region enum value.
   */
  int US_REGION = 1;

  /**
   * EU Region enum value.
   */
  int EU_REGION = 2;

  /**
   * JP Region enum value.
   */
  int JP_REGION = 3;

  /**
   * The TAS_INIT_SUPPRESS_LOGS initialization value.
   */
  int TAS_INIT_SUPPRESS_LOGS = 8;

  /**
   * The TAS_INIT_AVOID_UPLOAD_IN_MOBILE_DATA initialization value.
   */
  int TAS_INIT_AVOID_UPLOAD_IN_MOBILE_DATA =
      16;

  /**
   * The TAS_INIT_* values are single bits (2, 4, 8, 16, 32, 64) and can be combined with OR in the
   * init flags.
   */
  int TAS_INIT_EXTRA_DRA_DATA = 32;

  int TAS_INIT_NO_SERVICE =  64;

    /**
     * Length limits for caller-supplied strings.
     */
    int ADDITIONAL_DATA_MAX_LENGTH = 4096;

    int RA_RISK_ASSESSMENT_RESOLUTION_ID_MAX_LENGTH = 64;

  int RA_RISK_ASSESSMENT_RECOMMENDATION_MAX_LENGTH = 256;

  int RA_RISK_ASSESSMENT_REASON_MAX_LENGTH = 1024;
}
