package app.api.error;

import m.e0;

/**
 * Default mapping for error responses without a more specific class.
 */
public class GenericError extends ErrorResponse {

  public GenericError(e0 response) {
    super(response);
  }
}
