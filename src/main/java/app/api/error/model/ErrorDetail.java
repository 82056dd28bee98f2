package app.api.error.model;

import org.json.JSONObject;

/**
 * The "error" member of an API error body: type, code, message and params.
 */
public class ErrorDetail {
  private final String type;
  private final int code;
  private final String message;
  private final JSONObject params;

  public ErrorDetail(String type, int code, String message, JSONObject params) {
    this.type = type;
    this.code = code;
    this.message = message;
    this.params = params;
  }

  public String getDetail() {
    return type;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
