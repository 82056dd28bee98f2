package com.talratia.device;

/**
 * status equals RESULT_OK (0) when no error is recorded.
 */
public class DeviceBase {

  public final static int RESULT_OK = 0;
  public final static int ERROR_NOT_FOUND = -100;
  protected String message = "";
  protected int status = 0;

  /**
   * Checks whether the stored status differs from {@link #RESULT_OK}.
   *
   * @return true if the status is not {@link #RESULT_OK}, false otherwise
   */
  final private boolean hasError() {
    return status != RESULT_OK;
  }

  /**
   * Gets the stored message.
   *
   * @return Message text.
   */
  final private String getMessage() {
    return message;
  }

  /**
   * Gets the stored status code.
   *
   * @return Status code.
   */
  final private int getStatus() {
    return status;
  }

}
