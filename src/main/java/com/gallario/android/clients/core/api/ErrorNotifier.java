/*
 * Sends one HTTP call described by an ApiRequest through the shared client from
 * UserAgentApiConfig. It first copies values from the request's alternative fields, and from
 * RetryRequest fields when the request is a retry, into the fields the dispatch reads. It then
 * picks the client method from the verb held in url. Results go to a ResponseCallback wrapped in a
 * ResponseHandler. Set the fields before calling send, because it mutates and reads the same
 * request object.
 */
package com.gallario.android.clients.core.api;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ResponseHandler;

import com.gallario.android.clients.retry.RetryRequest;
import com.gallario.android.clients.session.ApiRequest;

@Deprecated
public class ErrorNotifier {

    public static void send(ApiRequest config) {
        // Callers name parts of the call in other words: path, pathParams and queryParams stand for method,
        // headers and listener, and a retry has its own words for the method, path, tag and body.
        if (config.path != null) config.method = config.path;
        if (config.pathParams != null) config.headers = config.pathParams;
        if (config.queryParams != null) config.listener = config.queryParams;
        // This runs after the remapping above, so a retry's values overwrite it; for example,
        // retry.url replaces whatever path had put into method.
        if (config instanceof RetryRequest) {
            RetryRequest<?> retry = (RetryRequest<?>) config;
            config.url = retry.requestMethod;
            config.method = retry.url;
            config.key = retry.tag;
            config.response = retry.body;
            config.params = retry.bodyParams;
        }
        ResponseHandler<Object> responseHandler = new ResponseHandler<>(new ResponseCallback(config), config.responseType, config.body);
        String url = config.url;
        int requestType = -1;
        // A null url throws NullPointerException in this string switch. An unlisted verb such as
        // "PATCH" leaves requestType at -1, so neither case below matches and no request is sent.
        switch (url) {
            case "GET":
                requestType = 1;
                break;
            case "PUT":
                requestType = 2;
                break;
            case "POST":
                requestType = 0;
                break;
            case "DELETE":
                requestType = 3;
                break;
            default:
                break;
        }
        switch (requestType) {
            case 0:
                // The POST body is chosen in order: params wrapped in a JSONObject, then jsonBody,
                // then response, otherwise null.
                Object octoBody = config.params != null ? new JSONObject(config.params) :
                        config.jsonBody != null ? config.jsonBody :
                                config.response != null ? config.response : null;
                UserAgentApiConfig.INSTANCE.getClient().postWithBody(config.method, config.headers, config.listener, octoBody, responseHandler, config.key);
                break;
            case 1:
                UserAgentApiConfig.INSTANCE.getClient().get(config.method, config.headers, config.listener, responseHandler, config.key);
                break;
            case 2:
                UserAgentApiConfig.INSTANCE.getClient().put(config.method, config.headers, config.listener, responseHandler, config.key);
                break;
            case 3:
                UserAgentApiConfig.INSTANCE.getClient().delete(config.method, config.headers, config.listener, responseHandler, config.key);
                break;
        }
    }
}
