package app.api.error.model;

import org.json.JSONObject;

/**
 * One entry of the "errors" array of an API error body, naming the field it is about.
 */
public class ErrorItem extends ErrorDetail {
  private final String target;

  public ErrorItem(String type, int code, String message, JSONObject params, String target) {
    super(type, code, message, params);
    this.target = target;
  }
}
