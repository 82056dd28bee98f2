/*
 * Turns an androidnetworking ANError into an ApiError subclass. Connection errors are checked
 * first, then missing responses, then the response's status and Www-Authenticate header. errorKind
 * later sorts a mapped error into a FailureKind.
 */
package app.api.error;

import java.util.Objects;

import app.api.ApiError;
import app.api.ResponseHandler.FailureKind;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class ApiErrorMapper {
  public static ApiError map(com.androidnetworking.error.ANError failure) {
    Response response = failure.getResponse();
    // A pinning message inside a connection error yields InitError; every other connection error
    // yields NetworkError.
    if (failure.getErrorDetail() != null && failure.getErrorDetail().equals("connectionError")) {
      if (failure.getMessage() != null
          && failure.getMessage().contains("Certificate pinning failure")) {
        return new InitError(
            "Une erreur est survenue lors de l'initialisation de l'application.\n"
                + "Veuillez réessayer ultérieurement.\n"
                + "[E1090]");
      }
      return new NetworkError(
          "Erreur réseau, essayez depuis un endroit disposant d'une meilleure réception");
    }
    if (response == null) {
      return mapFailure(failure);
    }

    try {
      return mapResponse(response, failure);
    } catch (Exception ex) {
      ex.printStackTrace();
      return mapFailure(failure);
    }
  }

  private static ApiError mapResponse(Response response, com.androidnetworking.error.ANError failure) {
    // Bodies that are not valid JSON are reported as parse errors
    try {
      // peekBody leaves the body unread, so ErrorResponse can read it again; a body that is not a
      // JSON object, even with status 500, becomes a ParseError.
      String jsonData = response.peekBody(Long.MAX_VALUE).string();
      new JSONObject(jsonData);
    } catch (Exception ex) {
      return new ParseError(failure);
    }
    // The OTP check comes first, so a 401 whose header contains both "brs-otp" and "api" maps to
    // OtpError; a missing header reads as "" and falls through.
    if (response.code() == 401
        && Objects.requireNonNull(response.header("Www-Authenticate", ""))
            .contains("brs-otp")) {
      return new OtpError(response);
    }
    if (response.code() == 401
        && Objects.requireNonNull(response.header("Www-Authenticate", ""))
            .contains("api")) {
      return new LogoutError(response);
    }
    if (response.code() >= 500) {
      return new ServerError(response);
    }
    return new GenericError(response);
  }

  /**
   * Copies message, body, detail and code from the raw failure.
   */
  private static ApiFailure mapFailure(com.androidnetworking.error.ANError failure) {
    ApiFailure error = new ApiFailure(failure.getMessage());
    error.setErrorBody(failure.getErrorBody());
    error.setErrorDetail(failure.getErrorDetail());
    error.setErrorCode(failure.getErrorCode());
    return error;
  }

  /**
   * OtpError and LogoutError map to their own kinds; everything else maps to OTHER.
   */
  public static FailureKind errorKind(com.androidnetworking.error.ANError responseError) {
    if (responseError instanceof OtpError) {
      return FailureKind.OTP;
    }
    if (responseError instanceof LogoutError) {
      return FailureKind.LOGOUT;
    }
    return FailureKind.OTHER;
  }
}
