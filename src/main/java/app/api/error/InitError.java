/*
 * ApiFailure for certificate pinning failures, with a fixed error body and error code 1090.
 */
package app.api.error;

public class InitError extends ApiFailure {
  public InitError(String message) {
    super(message);
    setErrorBody(
        "{ error : { \"message\" : \"Une erreur est survenue lors de"
            + " l'initialisation de l'application.\\nVeuillez réessayer ultérieurement.\\n[E1090]\"} }");
    setErrorCode(1090);
  }
}
