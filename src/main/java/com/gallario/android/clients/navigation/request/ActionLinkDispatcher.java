/*
 * Turns an ActionLink's api description into one HTTP call and routes its outcome to a callback
 * chosen by method. dispatch copies the link's params into a fresh JSONObject. substituteParams
 * then fills {name} placeholders in the href and removes each key it uses. For GET only, the
 * leftover keys become query parameters. The request goes through the shared client from
 * UserAgentApiConfig.INSTANCE inside a ResponseHandler that wraps GetLinkCallback,
 * PostLinkCallback, PutLinkCallback or DeleteLinkCallback, each given the start time, tag, final
 * url, source and link. Results reach the rest of the app only through the events those callbacks
 * post.
 */
package com.gallario.android.clients.navigation.request;

import android.net.Uri;

import com.gallario.android.clients.tracking.CrashReporter;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.navigation.model.ActionLink;

import app.api.ResponseHandler;
import app.util.CommonUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields, so nothing carries over between dispatch calls.
 */
@Deprecated
public class ActionLinkDispatcher extends BaseLegacyApi {

    /**
     * Sends at most one request; the reply is handled by the callback, not returned. Method names
     * are matched as exact strings, so "get" or any unknown method sends nothing, and so does a
     * null href. tag goes both to the client and to the callback for logging.
     */
    public static void dispatch(ActionLink actionLink, JSONObject jsonObject, RequestSource source, String tag) {
        if (actionLink != null && actionLink.getApi() != null && actionLink.getApi().getMethod() != null) {
            // A link whose api or method is null is ignored before the switch.
            switch (actionLink.getApi().getMethod()) {
                case "GET":
                    // Taken before params and URL are built, so the duration the callback logs
                    // includes this preparation.
                    long startTime = System.currentTimeMillis();

                    if (actionLink.getApi() != null && actionLink.getApi().getHref() != null) {
                        String url = actionLink.getApi().getHref();
                        JSONObject params;

                        if (actionLink.getApi().getParams() != null) {
                            try {
                                // Parsing the string form yields a new object, so removing keys
                                // below never alters the link's own params. If parsing throws, the
                                // request still goes out with empty params and the exception is
                                // reported.
                                params = new JSONObject(actionLink.getApi().getParams().toString());
                            } catch (JSONException e) {
                                params = new JSONObject();
                                CrashReporter.recordException(e);
                            }
                        } else {
                            params = new JSONObject();
                        }
                        // Example: href "/orders/{id}/items" with params {"id":"42","page":"2"}
                        // becomes "/orders/42/items", and params shrinks to {"page":"2"}.
                        url = substituteParams(url, params);
                        // Params not used in the path are sent as query parameters
                        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
                        Iterator<String> paramsIterator = params.keys();
                        // Continuing the example, "page" is appended, giving
                        // "/orders/42/items?page=2", and is then removed from params. A key whose
                        // getString throws stays in params and is reported.
                        while (paramsIterator.hasNext()) {
                            String paramName = paramsIterator.next();
                            try {
                                urlBuilder.appendQueryParameter(paramName, params.getString(paramName));
                                paramsIterator.remove();
                            } catch (JSONException e) {
                                CrashReporter.recordException(e);
                            }
                        }

                        // The merge runs after the query string is built, so entries from
                        // jsonObject are never appended to the URL.
                        androidx.core.content.util.AppUtils.mergeJson(params, jsonObject);
                        url = urlBuilder.build().toString();
                        // finalUrl includes the query string, so the callback logs the full URL.
                        String finalUrl = url;
                        UserAgentApiConfig.INSTANCE.getClient().get(url, params, null, new ResponseHandler<>(new GetLinkCallback(startTime, tag, finalUrl, source, actionLink)), tag);
                    }
                    break;
                case "POST":
                    startTime = System.currentTimeMillis();

                    if (actionLink.getApi() != null && actionLink.getApi().getHref() != null) {
                        String url = actionLink.getApi().getHref();
                        JSONObject params;

                        if (actionLink.getApi().getParams() != null) {
                            try {
                                params = new JSONObject(actionLink.getApi().getParams().toString());
                            } catch (JSONException e) {
                                params = new JSONObject();
                                CrashReporter.recordException(e);
                            }
                        } else {
                            params = new JSONObject();
                        }
                        // There is no query step here: params not consumed by placeholders,
                        // combined with jsonObject, are sent to post along with an empty header
                        // map.
                        url = substituteParams(url, params);

                        androidx.core.content.util.AppUtils.mergeJson(params, jsonObject);
                       String finalUrl = url;
                       UserAgentApiConfig.INSTANCE.getClient().post(url, new HashMap<String, String>(), params, new ResponseHandler<>(new PostLinkCallback(startTime, tag, finalUrl, source, actionLink)), tag);
                    }
                    break;
                case "PUT":
                    startTime = System.currentTimeMillis();

                    if (actionLink.getApi() != null && actionLink.getApi().getHref() != null) {
                        String url = actionLink.getApi().getHref();
                        JSONObject params;

                        if (actionLink.getApi().getParams() != null) {
                            try {
                                params = new JSONObject(actionLink.getApi().getParams().toString());
                            } catch (JSONException e) {
                                params = new JSONObject();
                                CrashReporter.recordException(e);
                            }
                        } else {
                            params = new JSONObject();
                        }
                        // Same preparation as POST. Unplaced params plus jsonObject go to put.
                        url = substituteParams(url, params);

                        androidx.core.content.util.AppUtils.mergeJson(params, jsonObject);
                        String finalUrl = url;
                        UserAgentApiConfig.INSTANCE.getClient().put(url, new HashMap<String, String>(), params, new ResponseHandler<>(new PutLinkCallback(startTime, tag, finalUrl, source, actionLink)), tag);
                    }
                    break;
                case "DELETE":
                    startTime = System.currentTimeMillis();

                    if (actionLink.getApi() != null && actionLink.getApi().getHref() != null) {
                        String url = actionLink.getApi().getHref();
                        HashMap<String, String> headers = new HashMap<>();
                        JSONObject params;

                        if (actionLink.getApi().getParams() != null) {
                            try {
                                params = new JSONObject(actionLink.getApi().getParams().toString());
                            } catch (JSONException e) {
                                params = new JSONObject();
                                CrashReporter.recordException(e);
                            }
                        } else {
                            params = new JSONObject();
                        }
                        // jsonObject is not merged for DELETE; only the params left after
                        // substitution go to delete, together with the empty headers map above.
                        url = substituteParams(url, params);
                        String finalUrl = url;
                        UserAgentApiConfig.INSTANCE.getClient().delete(url, headers, params, new ResponseHandler<>(new DeleteLinkCallback(startTime, tag, finalUrl, source, actionLink)), tag);
                    }
                    break;
                // Any other method string is dropped with no log and no event.
                default:
                    break;
            }
        }
    }

    // Replaces each {name} placeholder in the url with its param value and drops that param
    private static String substituteParams(String url, JSONObject params) {
        Iterator<String> paramsIterator = params.keys();
        while (paramsIterator.hasNext()) {
            String paramName = paramsIterator.next();
            String parameterRegex = CommonUtils.concatThree("{", paramName ,"}");
            try {
                // String.replace is literal and replaces every occurrence, so a placeholder
                // repeated in the href is filled everywhere. Removal goes through the iterator
                // because the loop is still walking params' keys. A key whose getString throws
                // keeps its placeholder in the url and stays in params.
                if (url.contains(parameterRegex)) {
                    url = url.replace(parameterRegex, params.getString(paramName));
                    paramsIterator.remove();
                }
            } catch (JSONException e) {
                CrashReporter.recordException(e);
            }
        }
        return url;
    }

}
