package app.api.error;

import m.e0;

/**
 * Used for error responses with status 500 or above.
 */
public class ServerError extends ErrorResponse {

  public ServerError(e0 response) {
    super(response);
  }
}
