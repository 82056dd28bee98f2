/*
 * GenericError for a 401 whose Www-Authenticate header contains "api".
 */
package app.api.error;

import okhttp3.Response;

public class LogoutError extends GenericError {

  public LogoutError(Response response) {
    super(response);
  }
}
