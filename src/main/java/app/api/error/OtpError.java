package app.api.error;

import m.e0;

/**
 * Marks 401 responses whose challenge mentions "brs-otp".
 */
public class OtpError extends GenericError {

  public OtpError(e0 response) {
    super(response);
  }
}
