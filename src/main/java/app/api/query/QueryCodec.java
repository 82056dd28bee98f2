package app.api.query;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Encodes nested params as a query string: maps as name[key], lists as name[index].
 */
public final class QueryCodec {
  private QueryCodec() {}

  public static String encode(Object value, String name) {
    StringBuilder query = new StringBuilder();
    if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        String key = String.valueOf(entry.getKey());
        query.append(encode(entry.getValue(), name == null ? key : name + "[" + key + "]")).append('&');
      }
    } else if (value instanceof List) {
      List<?> list = (List<?>) value;
      for (int i = 0; i < list.size(); i++) {
        query.append(encode(list.get(i), name + "[" + i + "]")).append('&');
      }
    } else if (name != null) {
      return name + "=" + URLEncoder.encode(value == null ? "" : String.valueOf(value));
    }
    return query.toString();
  }
}
