package app.api;

import com.androidnetworking.b.f_2;

import java.util.UUID;

import okhttp3.Response;

/**
 * Holds one call's inputs and, once executed, its HTTP request and response for callbacks and
 * error reporting.
 */
public class ApiRequest {
  protected Response response;
  protected com.androidnetworking.b.a httpRequest;
  protected String userHash;
  protected String path;
  protected String featureId;
  private f_2 builder;
  private Object queryParams;
  private Object formParams;
  private Object body;

  /**
   * The generated UUID is discarded.
   */
  public ApiRequest() {
    UUID.randomUUID();
  }

  public Object getBody() {
    return body;
  }

  public f_2 getBuilder() {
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

  public void setBuilder(f_2 builder) {
    this.builder = builder;
  }

  public void setQueryParams(Object queryParams) {
    this.queryParams = queryParams;
  }

  public void setFormParams(Object formParams) {
    this.formParams = formParams;
  }
}
