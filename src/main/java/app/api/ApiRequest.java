/*
 * Mutable per-call holder filled by ApiClient.createRequest and read by execute. execute stores
 * the built ANRequest in httpRequest, and its callbacks store the OkHttp response, so onFailure
 * can report both. Parameters and body stay untyped Objects until execute converts them.
 */
package app.api;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.RequestBuilder;

import java.util.UUID;

import okhttp3.Response;

public class ApiRequest {
  protected Response response;
  protected ANRequest httpRequest;
  protected String userHash;
  protected String path;
  protected String featureId;
  private RequestBuilder builder;
  private Object queryParams;
  private Object formParams;
  private Object body;

  public ApiRequest() {
    UUID.randomUUID();
  }

  public Object getBody() {
    return body;
  }

  public RequestBuilder getBuilder() {
    return builder;
  }

  public Object getQueryParams() {
    return queryParams;
  }

  public Object getFormParams() {
    return formParams;
  }

  public void setBody(Object body) {
    this.body = body;
  }

  public void setBuilder(RequestBuilder builder) {
    this.builder = builder;
  }

  public void setQueryParams(Object queryParams) {
    this.queryParams = queryParams;
  }

  public void setFormParams(Object formParams) {
    this.formParams = formParams;
  }
}
