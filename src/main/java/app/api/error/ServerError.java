/*
 * ErrorResponse for JSON error responses with a status code of 500 or above.
 */
package app.api.error;

import okhttp3.Response;

public class ServerError extends ErrorResponse {

  public ServerError(Response response) {
    super(response);
  }
}
