/*
 * Reads an error response body into errorInfo, errorItems and responseJson, with defaults for any
 * missing part.
 */
package app.api.error;

import app.api.ApiError;
import app.api.error.model.ErrorDetail;
import app.api.error.model.ErrorItem;

import java.util.ArrayList;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse extends ApiError {

  public ErrorResponse(Response response) {
    super(response);
    String responseBody = "";
    try {
      responseBody = response.peekBody(Long.MAX_VALUE).string();
    } catch (Exception ex) {
      ex.printStackTrace();
      // A body that cannot be read is replaced by a fixed JSON error, so parsing below still
      // succeeds.
      responseBody = "{ \"error\": { \"message\": \"Oops. Une erreur est survenue.\" }}";
    }
    JSONObject rawData;
    try {
      // A body that is not a JSON object is treated as empty.
      rawData = new JSONObject(responseBody);
    } catch (JSONException e) {
      rawData = new JSONObject();
    }
    // A body without an "error" object falls back to an empty one, so the defaults below apply.
    JSONObject rawErrorInfo = rawData.optJSONObject("error");
    if (rawErrorInfo == null) {
      rawErrorInfo = new JSONObject();
    }
    this.errorInfo =
        new ErrorDetail(
            rawErrorInfo.optString("type", "default"),
            rawErrorInfo.optInt("code", 0),
            rawErrorInfo.optString("message", "Une erreur est survenue."),
            rawErrorInfo.optJSONObject("params"));

    setErrorDetail(this.errorInfo.getDetail());
    setErrorBody(responseBody);
    setErrorCode(this.errorInfo.getCode());
    this.errorItems = new ArrayList<ErrorItem>();
    this.responseJson = rawData.optJSONObject("data");
    JSONArray rawErrorsArray = rawData.optJSONArray("errors");
    if (rawErrorsArray == null) {
      return;
    }
    // Each entry becomes an ErrorItem with the same defaults as errorInfo; an entry without a
    // target uses its index, so the third one gets "field2".
    for (int i = 0; i < rawErrorsArray.length(); i++) {
      JSONObject rawErrorItem = rawErrorsArray.optJSONObject(i);
      ErrorItem errorItem =
          new ErrorItem(
              rawErrorItem.optString("type", "default"),
              rawErrorItem.optInt("code", 0),
              rawErrorItem.optString("message", "Une erreur est survenue."),
              rawErrorItem.optJSONObject("params"),
              rawErrorItem.optString("target", "field" + i));
      this.errorItems.add(errorItem);
    }
  }
}
