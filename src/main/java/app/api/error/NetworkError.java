/*
 * ApiFailure for connection errors, with a fixed error body and code 599.
 */
package app.api.error;

public class NetworkError extends ApiFailure {
  public NetworkError(String message) {
    super(message);
    setErrorBody("{ error : { \"message\" : \"Erreur réseau, essayez depuis un endroit disposant d'une meilleure réception\"} }");
    setErrorCode(599);
  }
}
