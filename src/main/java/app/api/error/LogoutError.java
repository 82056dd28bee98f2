package app.api.error;

import m.e0;

/**
 * Marks 401 responses whose challenge mentions "api".
 */
public class LogoutError extends GenericError {

  public LogoutError(e0 response) {
    super(response);
  }
}
