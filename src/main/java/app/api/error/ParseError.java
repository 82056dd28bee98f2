/*
 * ApiFailure for error responses whose body does not parse as a JSON object.
 */
package app.api.error;

public class ParseError extends ApiFailure {

  public ParseError(com.androidnetworking.error.ANError failure) {
    super(failure);
  }
}
