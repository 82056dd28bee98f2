package com.gallario.api.jwt;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session token as the API issues it: keeps the raw token and reads its claims (the payload part).
 */
public class JWT {
  private final String token;
  private final JSONObject claims;

  public JWT(String token) {
    this.token = token;
    String[] parts = token.split("\\.");
    try {
      claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)));
    } catch (JSONException | ArrayIndexOutOfBoundsException e) {
      throw new IllegalArgumentException("Not a JWT", e);
    }
  }

  /** The hash that {userHash} paths take. */
  public String getUserHash() {
    return claims.optString("userHash");
  }

  /** The customer the session belongs to (the "sub" claim), null when absent. */
  public String getCustomerId() {
    return claims.optString("sub", null);
  }

  @Override
  public String toString() {
    return token;
  }
}
