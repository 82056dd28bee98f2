package app.json;

import com.google.gson.Gson;

/**
 * Reads JSON text into the given model class.
 */
public class JsonParser {
  private final Gson gson = new Gson();

  public <T> T parse(String json, Class<T> type) {
    return gson.fromJson(json, type);
  }
}
