package app.api.error;

/**
 * Returned when an error response body is not valid JSON.
 */
public class ParseError extends ApiFailure {

  public ParseError(com.androidnetworking.d.a failure) {
    super(failure);
  }
}
