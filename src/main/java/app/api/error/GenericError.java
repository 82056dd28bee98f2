/*
 * ErrorResponse for error responses that match no more specific case.
 */
package app.api.error;

import okhttp3.Response;

public class GenericError extends ErrorResponse {

  public GenericError(Response response) {
    super(response);
  }
}
