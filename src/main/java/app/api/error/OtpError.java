/*
 * GenericError for a 401 whose Www-Authenticate header contains "brs-otp".
 */
package app.api.error;

import okhttp3.Response;

public class OtpError extends GenericError {

  public OtpError(Response response) {
    super(response);
  }
}
