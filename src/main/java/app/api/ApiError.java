package app.api;

import app.api.error.model.ErrorDetail;
import app.api.error.model.ErrorItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

// The ApiError class extends the com.androidnetworking.error.ANError class, and contains an ErrorDetail object,
// a list of ErrorItem objects, and a JSONObject object.
public abstract class ApiError extends com.androidnetworking.error.ANError {

    // This protected field is an object of the ErrorDetail class.
    protected ErrorDetail errorInfo = new ErrorDetail(
            "default",
            0,
            "Une Erreur est survenue",
            new JSONObject()
    );

    // Protected fields representing errorItems and responseJson.
    protected List<ErrorItem> errorItems = new ArrayList<>();

    protected JSONObject responseJson = new JSONObject();

    // A getter for errorInfo.
    public ErrorDetail getErrorInfo() {
        return errorInfo;
    }

    // A constructor for setting errorInfo.
    public ApiError(Response response) {
        super(response);
        // Takes the code and message from the response; responseJson is left empty.
        errorInfo = new ErrorDetail("default", response.code(), response.message(), new JSONObject());
    }

    // A constructor for setting errorInfo.
    public ApiError(String message) {
        super(message);
        errorInfo = new ErrorDetail("default",0, message, new JSONObject());
    }

    // A constructor that copies the given error and sets errorInfo from it.
    public ApiError(com.androidnetworking.error.ANError error) {
        super(error.getResponse());
        // The original's body, detail and code are copied over so they survive the wrap.
        setErrorBody(error.getErrorBody());
        setErrorDetail(error.getErrorDetail());
        setErrorCode(error.getErrorCode());
        errorInfo = new ErrorDetail("default", error.getErrorCode(), error.getMessage(), new JSONObject());
    }

    // This is a public method that overrides the getMessage() method of the
    // exception. It returns a String containing the error message associated
    // with the given error info.
    @Override
    public String getMessage() {
        // Returns the message from errorInfo, not the one given to the superclass.
        return errorInfo.getMessage();
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }
}
