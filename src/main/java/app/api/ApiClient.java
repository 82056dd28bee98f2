/*
 * Sends HTTP calls through androidnetworking request builders on an OkHttpClient and returns
 * results to a ResponseHandler and to a list of RequestCallback listeners. Each public verb method
 * joins baseUrl with the path, wraps the builder and parameters in an ApiRequest via
 * createRequest, and passes it to execute. execute adds headers, parameters and a JSON body, then
 * sends the request asynchronously. A status of 400 or above and network failures become ApiError
 * values through ApiErrorMapper. A successful response may carry a new Authorization token, which
 * replaces the shared jwt used by later headers and by the {userHash} placeholder.
 */
package app.api;

import android.os.Build;
import android.util.Base64;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.RequestBuilder;
import com.androidnetworking.interfaces.OkHttpResponseListener;
import com.gallario.api.jwt.JWT;

import app.api.error.ApiErrorMapper;
import app.api.query.QueryCodec;
import app.error.ErrorReporter;
import app.error.MapConverter;
import com.google.gson.Gson;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
  /**
   * Listeners notified at every stage of every request; each call is wrapped so that an exception
   * from one listener is reported and does not stop the others or the request.
   */
  protected List<RequestCallback> listeners = new ArrayList<>();
  /**
   * Current parsed token; null when no token was given, which drops the Authorization header and
   * makes getUserHash return "".
   */
  private JWT jwt;
  /**
   * Raw token string from the constructor, kept unchanged so onResponse can rebuild jwt from it
   * when a response carries an empty Authorization value.
   */
  private String token;
  private OkHttpClient httpClient;
  private Gson gson;
  private boolean debugEnabled;
  private boolean cacheEnabled;
  /**
   * Base used by buildUrl; setUrlParts may replace it with a prefixed copy of rootBaseUrl.
   */
  private String baseUrl;
  private String rootBaseUrl;
  /**
   * Set only when the client is built with isApocalypse; while non-null, buildHeaders sends it
   * Base64 encoded in the Apoc header.
   */
  private String apocPayload;
  /**
   * Default user agent built from device build fields; execute sets it on every request, and
   * setUserAgent can replace it.
   */
  private String userAgent =
      new StringBuilder("ACME-API-CLIENT-ANDROID/2.1.7 (14)/")
          .append(Build.MANUFACTURER)
          .append(" ")
          .append(Build.MODEL)
          .append(" ")
          .append(Build.PRODUCT)
          .append("/android ")
          .append(Build.VERSION.RELEASE)
          .append(" (")
          .append(Build.VERSION.SDK_INT)
          .append(")")
          .toString();
  private String urlSuffix;
  private String urlPrefix;
  private String appReferer;
  /**
   * Used in place of a null featureId; with appReferer "home", the X-Referer-Feature-Id header
   * becomes "_._.home".
   */
  private String defaultFeatureId = "_._";
  private String sessionId;
  private String buildHash;

  public ApiClient(
      OkHttpClient client,
      String baseUrl,
      String jwt,
      String appReferer,
      String sessionId,
      String buildHash,
      boolean isDebug,
      boolean isApocalypse,
      boolean hasApiCache) {
    // Logs only whether a token was given, never its value.
    Logger.getLogger("global")
        .info(
            "Api Initialize \n"
                + "  JWT          : "
                + (jwt != null ? "<redacted>" : null)
                + "\n"
                + "  AppReferer   : "
                + appReferer
                + "\n"
                + "  BuildHash   : "
                + buildHash
                + "\n"
                + "  isDebug      : "
                + isDebug
                + "\n"
                + "  isApocalypse : "
                + isApocalypse
                + "\n"
                + "  hasApiCache  : "
                + hasApiCache);
    this.token = jwt;
    // A null or empty token leaves jwt null, so requests go out without an Authorization header.
    this.jwt = jwt != null && !jwt.isEmpty() ? new JWT(jwt) : null;
    this.sessionId = sessionId;
    this.httpClient = client;
    this.gson = new Gson();
    this.buildHash = buildHash;
    this.debugEnabled = isDebug;
    this.cacheEnabled = hasApiCache;
    this.appReferer = appReferer;
    this.baseUrl = baseUrl;
    // Kept apart from baseUrl, which setUrlParts may overwrite.
    this.rootBaseUrl = baseUrl;
    if (isApocalypse) {
      this.apocPayload = "{\"crm\":1, \"pfm\":1}";
    }
  }

  /**
   * Fills {userHash} from the current token: for path "u/{userHash}/items" and user hash "ab" the
   * result is baseUrl + "u/ab/items". With no token the placeholder becomes empty, and a null path
   * yields baseUrl alone.
   */
  private String buildUrl(String path) {
    if (path != null && path.contains("{userHash}") && getUserHash() != null) {
      return this.baseUrl + path.replace("{userHash}", getUserHash());
    } else if (path != null) {
      return this.baseUrl + path;
    }
    return this.baseUrl;
  }

  /**
   * Builds a fresh map on each call from the current jwt, so a token refreshed by onResponse is
   * used by every request executed afterwards.
   */
  protected HashMap<String, String> buildHeaders(String featureId) {
    String apocHeader;
    if (featureId == null) {
      featureId = this.defaultFeatureId;
    }
    if (this.apocPayload != null) {
      apocHeader = Base64.encodeToString(apocPayload.getBytes(), Base64.NO_WRAP);
    } else {
      apocHeader = null;
    }
    HashMap<String, String> headers = new HashMap<>();
    if (this.jwt != null) {
      headers.put("Authorization", "Bearer " + this.jwt);
    }
    if (this.debugEnabled) {
      headers.put("X-Brs-Debug", "1");
      headers.put(
          "X-Debug-Sessionid",
          this.debugEnabled ? androidx.core.content.util.AppUtils.md5(this.sessionId) : null);
    }
    headers.put("X-Session-Id", this.sessionId);
    headers.put("X-Referer-Feature-Id", featureId + "." + appReferer);
    if (this.apocPayload != null) {
      headers.put("Apoc", apocHeader);
    }
    // The Cache header is added only when the client was built without API cache.
    if (!this.cacheEnabled) {
      headers.put("Cache", "no-cache");
    }
    return headers;
  }

  /**
   * Captures the user hash when the request is created; onFailure later passes this value to the
   * error report.
   */
  public ApiRequest createRequest(
      RequestBuilder builder,
      String path,
      Object queryParams,
      Object formParams,
      Object body,
      String featureId) {
    ApiRequest req = new ApiRequest();
    req.setBuilder(builder);
    req.featureId = featureId;
    req.userHash = getUserHash();
    req.path = path;
    req.setQueryParams(queryParams);
    req.setFormParams(formParams);
    req.setBody(body);
    return req;
  }

  public void get(
      String path, Object queryParams, Object body, ResponseHandler handler, String featureId) {
    getWithBody(path, queryParams, null, body, handler, featureId);
  }

  public void getWithBody(
      String path,
      Object queryParams,
      Object formParams,
      Object body,
      ResponseHandler handler,
      String featureId) {
    String url = buildUrl(path);
    ApiRequest request =
        createRequest(
            new ANRequest.DynamicRequestBuilder(url), path, queryParams, formParams, body, featureId);
    execute(request, handler);
  }

  /**
   * Reached only for statuses of 399 or below. It first applies a refreshed token from the
   * Authorization header, then hands the raw response to every listener.
   */
  protected void onResponse(ApiRequest request, Response response) {
    String authorization = response.header("Authorization", null);
    if (authorization != null) {
      JWT oldJwt = this.jwt;

      // Strip the "Bearer" prefix of the refreshed token
      String tokenFromHeader = authorization.substring(6).trim();

      String currentTokenString = this.jwt != null ? this.jwt.toString() : "";
      // An empty header value, while jwt no longer matches the constructor token, restores jwt
      // from that token. Any other value is parsed as the new token, and a parse exception keeps
      // the current jwt.
      if (tokenFromHeader == null
          || (tokenFromHeader.trim().isEmpty() && !currentTokenString.equals(this.token))) {
        this.jwt = this.token != null ? new JWT(this.token) : null;
      } else {
        try {
          this.jwt = new JWT(tokenFromHeader.trim());
        } catch (Exception ignored) {
        }
      }
      // A null jwt here, e.g. an empty header with no original token, compares as "".
      if (!(this.jwt != null ? this.jwt.toString() : "")
          .equals(oldJwt != null ? oldJwt.toString() : "")) {
        // onTokenRefresh fires only when the token text actually changed.
        for (RequestCallback callback : this.listeners) {
          try {
            callback.onTokenRefresh(request, oldJwt, this.jwt);
          } catch (Exception exception) {
            ErrorReporter.printError(exception);
          }
        }
      }
    }
    // Runs for every successful response, whether or not a token header was present.
    for (RequestCallback callback : this.listeners) {
      try {
        callback.onRawResponse(request, response);
      } catch (Exception exception) {
        ErrorReporter.printError(exception);
      }
    }
  }

  /**
   * Reports t with the request context only when t is non-null. Listeners' onFailure always runs,
   * including on the null-throwable calls made after each completed response or mapped error in
   * execute.
   */
  protected void onFailure(ApiRequest request, Throwable t) {
    String body = "";
    String rawBody = "";
    Response rawResponse = null;
    if (request != null && request.response != null) {
      try {
        rawResponse = request.response;
        // body holds the header text and rawBody the body object's toString, both sent with the
        // report; a read failure leaves them empty.
        body = rawResponse.headers().toString();
        rawBody = request.response.body().toString();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }

    if (t != null) {
      // Non-Exception throwables are wrapped so that reportError receives an Exception.
      Exception ex = t instanceof Exception ? (Exception) t : new Exception(t);
      ErrorReporter crash = ErrorReporter.getInstance();
      crash.reportError(
          ex,
          request.userHash,
          request.httpRequest.getUrl().toString(),
          request.path,
          body,
          rawBody);
    }
    for (RequestCallback callback : this.listeners) {
      try {
        callback.onFailure(request, t);
      } catch (Exception exception) {
        ErrorReporter.printError(exception);
      }
    }
  }

  /**
   * Configures the handler, turns the ApiRequest into an ANRequest, notifies listeners, then sends
   * asynchronously and returns the request already in flight.
   */
  protected ANRequest execute(
      final ApiRequest request, final ResponseHandler responseHandler) {
    // The handler receives its own header map; buildHeaders is called again below for the builder.
    responseHandler.configure(
        buildHeaders(request.featureId), getUserHash(), request.path);
    RequestBuilder builder = request.getBuilder();
    HashMap<String, String> headers = buildHeaders(request.featureId);
    Object queryParams = request.getQueryParams();
    Object formParams = request.getFormParams();
    Object body = request.getBody();
    // Disables the library's response cache for every request.
    builder.doNotCacheResponse();
    builder.setUserAgent(userAgent);
    builder.addHeaders(headers);
    if (httpClient != null) {
      builder.setOkHttpClient(httpClient);
    }
    // queryParams are added as path parameters, converted to a string map.
    if (queryParams != null) {
      builder.addPathParameter(MapConverter.toStringMap(queryParams));
    }
    // formParams are encoded by QueryCodec and then added back as query parameters one pair at a
    // time.
    if (formParams != null) {
      final HashMap<String, Object> formParamMap =
          MapConverter.toHashMap(formParams);

      String postParamsString = QueryCodec.encode(formParamMap, null);

      // Add each encoded "key=value" pair to the builder, decoding the value
      final String[] encodedPairs = postParamsString.split("&");
      for (int j = 0; j < encodedPairs.length; j++) {
        // Skips empty segments produced by a leading, trailing or doubled "&".
        if (encodedPairs[j].length() == 0) {
          continue;
        }
        // A limit of 2 keeps any "=" inside the value; for the pair "a=x%20y", key a gets "x y"
        // after URLDecoder.
        String[] keyValue = encodedPairs[j].split("=", 2);
        String postParam = keyValue[1];
        postParam = URLDecoder.decode(postParam);
        builder.addQueryParameter(keyValue[0], postParam);
      }
    }
    ANRequest anRequest;

    // Only the Get and Post builder types are accepted; Put and Delete builders from put2 and
    // deleteWithBody reach the exception below unless they extend one of these.
    if (builder instanceof ANRequest.GetRequestBuilder) {
      ANRequest.GetRequestBuilder getBuilder = (ANRequest.GetRequestBuilder) builder;
      anRequest = new ANRequest<>(getBuilder);
    } else if (builder instanceof ANRequest.PostRequestBuilder) {
      String postBodyString;
      try {
        // JSON values are sent as-is; other objects are serialized through Gson; null
        // or a serialization failure sends "{}".
        if (body instanceof JSONObject || body instanceof JSONArray) {
          postBodyString = body.toString();
        } else if (body != null) {
          // Gson output is re-parsed so that only a JSON object or array is sent; a String body
          // "hi" serializes to "\"hi\"", fails JSONObject parsing and sends "{}".
          String json = gson.toJson(body);
          postBodyString = json.trim().startsWith("[")
              ? new JSONArray(json).toString()
              : new JSONObject(json).toString();
        } else {
          postBodyString = "{}";
        }
      } catch (Exception e) {
        e.printStackTrace();
        postBodyString = "{}";
      }

      ANRequest.PostRequestBuilder postBuilder = (ANRequest.PostRequestBuilder) builder;
      // Applies to every Post builder, including the PATCH one from patchWithBody.
      postBuilder.setContentType("application/json; charset=utf-8");

      postBuilder.addStringBody(postBodyString);
      anRequest =
          new ANRequest<>(
              postBuilder);
    } else {
      throw new IllegalArgumentException(
          "Invalid builder type " + builder.getClass().getCanonicalName());
    }
    // Stored before listeners run and before sending, so that onFailure can read the request URL.
    request.httpRequest = anRequest;
    // Listeners' onResponse here runs before the request is sent and receives the built ANRequest,
    // not a response.
    for (RequestCallback callback : this.listeners) {
      try {
        callback.onResponse(request, anRequest);
      } catch (Exception exception) {
        ErrorReporter.printError(exception);
      }
    }
    anRequest.getAsOkHttpResponse(
        new OkHttpResponseListener() {

          @Override
          public void onError(final com.androidnetworking.error.ANError error) {
            try {
              // The mapped error's response is stored on the request so onFailure can read its
              // headers and body; listeners hear onApiError before the handler's own listener.
              ApiError apiError = ApiErrorMapper.map(error);

              request.response = apiError.getResponse();
              for (RequestCallback callback : listeners) {
                try {
                  callback.onApiError(request, apiError);
                } catch (Exception exception) {
                  ErrorReporter.printError(exception);
                }
              }
              responseHandler.getListener().onError(apiError);
              // Notifies listeners with no throwable, so nothing is reported; an exception in any
              // step above goes to onFailure with that exception instead.
              onFailure(request, null);
            } catch (Exception e) {
              onFailure(request, e);
            }
          }

          @Override
          public void onResponse(Response response) {
            try {
              request.response = response;
              // Any status of 400 or above is routed through onError, so it is mapped like a
              // network failure and never reaches the handler's onResponse.
              if (response.code() > 399) {
                onError(new com.androidnetworking.error.ANError(response));
                return;
              }
              ApiClient.this.onResponse(request, response);
              String body = "";
              try {
                // string() consumes the body; a read failure passes "" to the handler.
                body = response.body().string();
              } catch (Exception ex) {
                ex.printStackTrace();
              }
              responseHandler.getListener().onResponse(response, body);
              onFailure(request, null);
            } catch (Exception e) {
              onFailure(request, e);
            }
          }
        });
    return anRequest;
  }

  /**
   * Empty maps ensure that _buildHash, when set, goes into a new form map and that no path
   * parameters are added.
   */
  public void getEmpty(
      String path, ResponseHandler handler, String featureId) {
    getWithBuildHash(
        path, new HashMap<String, Object>(), new HashMap<String, Object>(), handler, featureId);
  }

  /**
   * Passes its queryParams in the formParams slot, so execute sends them as query parameters
   * together with _buildHash.
   */
  public void getWithQuery(
      String path,
      Object queryParams,
      ResponseHandler handler,
      String featureId) {
    getWithBuildHash(path, null, queryParams, handler, featureId);
  }

  /**
   * When buildHash is set, a null formParams becomes a new HashMap, and a HashMap or JSONObject
   * gains _buildHash in place, changing the caller's object. Any other type is sent without it.
   */
  public void getWithBuildHash(
      String path,
      Object queryParams,
      Object formParams,
      ResponseHandler handler,
      String featureId) {
    if (formParams == null && buildHash != null) {
      formParams = new HashMap<String, Object>();
    }
    if (buildHash != null) {
      if (formParams instanceof HashMap) {
        ((HashMap) formParams).put("_buildHash", buildHash);
      } else if (formParams instanceof JSONObject) {
        try {
          ((JSONObject) formParams).put("_buildHash", buildHash);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    String url = buildUrl(path);
    ApiRequest request =
        createRequest(
            new ANRequest.GetRequestBuilder<>(url),
            path,
            queryParams,
            formParams,
            null,
            featureId);
    execute(request, handler);
  }

  public JWT getJwt() {
    return this.jwt;
  }

  /**
   * Returns "" rather than null with no token, so buildUrl then always replaces the placeholder.
   */
  public String getUserHash() {
    return this.jwt != null ? this.jwt.getUserHash() : "";
  }

  public String getCustomerId() {
    return this.jwt != null ? this.jwt.getCustomerId() : null;
  }

  public void put2(
      String path,
      Object queryParams,
      Object formParams,
      Object body,
      ResponseHandler handler,
      String featureId) {
    String url = buildUrl(path);
    final ApiRequest request =
        createRequest(
            new ANRequest.PutRequestBuilder(url),
            path,
            queryParams,
            formParams,
            body,
            featureId);
    execute(request, handler);
  }

  public void post(
      String path, Object queryParams, Object body, ResponseHandler handler, String featureId) {
    postWithBody(path, queryParams, null, body, handler, featureId);
  }

  public void postWithBody(
      String path,
      Object queryParams,
      Object formParams,
      Object body,
      ResponseHandler handler,
      String featureId) {
    String url = buildUrl(path);
    ApiRequest request =
        createRequest(
            new ANRequest.PostRequestBuilder<>(url), path, queryParams, formParams, body, featureId);
    execute(request, handler);
  }

  public void delete(
      String path, Object queryParams, Object body, ResponseHandler handler, String featureId) {
    deleteWithBody(path, queryParams, null, body, handler, featureId);
  }

  public void deleteWithBody(
      String path,
      Object queryParams,
      Object formParams,
      Object body,
      ResponseHandler handler,
      String featureId) {
    String url = buildUrl(path);
    ApiRequest request =
        createRequest(
            new ANRequest.DeleteRequestBuilder(url), path, queryParams, formParams, body, featureId);
    execute(request, handler);
  }

  /**
   * pathParams go in the queryParams slot (path parameters in execute), and queryParams in the
   * formParams slot (query parameters).
   */
  public void getWithParams(
      String path, Object pathParams, Object queryParams, ResponseHandler handler, String featureId) {
    getWithBuildHash(path, pathParams, queryParams, handler, featureId);
  }

  /**
   * Same argument order as getWithBuildHash.
   */
  public void request(
      String path, Object queryParams, Object params, ResponseHandler handler, String featureId) {
    getWithBuildHash(path, queryParams, params, handler, featureId);
  }

  public void postJson(
      String path, Object pathParams, Object json, ResponseHandler handler, String featureId) {
    post(path, pathParams, json, handler, featureId);
  }

  public void put(
      String path, Object queryParams, Object body, ResponseHandler handler, String featureId) {
    put2(path, queryParams, null, body, handler, featureId);
  }

  public void patchWithBody(
      String path,
      Object queryParams,
      Object formParams,
      Object body,
      ResponseHandler handler,
      String featureId) {
    // Sends PATCH through a Post builder, so it passes execute's builder check and gets the JSON
    // body.
    execute(
        createRequest(
            new ANRequest.PostRequestBuilder<>("PATCH", buildUrl(path)),
            path,
            queryParams,
            formParams,
            body,
            featureId),
        handler);
  }

  public JWT getAccessToken() {
    return getJwt();
  }

  /** Sends every call through the mock server at url, which answers the scenario mockId. */
  public void setMockProxy(String url, String mockId) {
    setUrlParts(url, mockId);
  }

  /**
   * A call that does not qualify stores the parts but leaves baseUrl as it was, so a null prefix
   * does not undo an earlier prefix.
   */
  public void setUrlParts(String prefix, String suffix) {
    this.urlPrefix = prefix;
    this.urlSuffix = suffix;
    // The prefix is applied only when it has at least two characters and a suffix is set; the
    // suffix itself is never used. Each qualifying call prefixes the base URL given at construction.
    if (this.urlPrefix != null
        && this.urlPrefix.length() > 1
        && this.urlSuffix != null
        && this.urlSuffix.length() > 0) {
      baseUrl = this.urlPrefix + rootBaseUrl;
    }
  }

  public void setUserAgent(String userAgent) {
    // Null or empty values are ignored, keeping the current user agent.
    if (userAgent != null && userAgent.length() > 0) {
      this.userAgent = userAgent;
    }
  }
}
