package app.api;

import com.gallario.api.jwt.JWT;

import okhttp3.Response;

// The RequestCallback interface is an interface for receiving responses to API requests.
// It contains several methods that can be used to handle different types of responses.
public interface RequestCallback {

    // This method is called when a response is received for an API request. It takes two
    // parameters: an ApiRequest object containing the request and the received response.
    void onResponse(ApiRequest request, com.androidnetworking.common.ANRequest httpRequest);

    // This method is called when there is an error when making a request to the API.
    void onFailure(ApiRequest request, Throwable throwable) throws Exception;

    // This method is called when the API returns an error.
    void onApiError(ApiRequest request, ApiError apiError) throws Exception;

    // This method is called with the old and the new token of an API request.
    void onTokenRefresh(ApiRequest request, JWT oldToken, JWT newToken) throws Exception;

    // This method is used to handle the raw response from an API request.
    void onRawResponse(ApiRequest request, Response okHttpResponse) throws Exception;
}
