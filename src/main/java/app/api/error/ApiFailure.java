/*
 * ApiError built either from a plain message or from an ANError.
 */
package app.api.error;

import app.api.ApiError;

public class ApiFailure extends ApiError {
  public ApiFailure(String message) {
    super(message);
  }

  public ApiFailure(com.androidnetworking.error.ANError failure) {
    super(failure);
  }
}
