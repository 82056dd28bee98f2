package app.error;

import com.androidnetworking.interfaces.Parser;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// The MapConverter class is responsible for converting objects to HashMaps
// and to String maps.
public class MapConverter {

    // JSON parser used to read JSONObject text into a HashMap.
    private static final Gson jsonParser = new Gson();

    // Parser factory used to turn any other object into a map.
    private static final Parser.Factory mapper = com.androidnetworking.utils.Utils.getParserFactory();

    // This method converts an Object to a HashMap.
    public static HashMap<String, Object> toHashMap(Object object) {
        HashMap<String, Object> map = new HashMap<>();
        // A null input gives a new empty, mutable map.
        if (object == null) {
            return map;
        }
        if (object instanceof HashMap) {
            // A HashMap is returned as-is, not copied, so changes made by the caller reach the
            // original; its key and value types are not checked.
            return (HashMap<String, Object>) object;
        }

        if (object instanceof JSONObject) {
            // JSON goes through its text form, so nested objects arrive as the parser's own map
            // and list types.
            return jsonParser.fromJson(object.toString(), HashMap.class);
        }
        for (Map.Entry<String, ?> entry : mapper.getStringMap(object).entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    // This method converts a java object to a string map.
    public static HashMap<String, String> toStringMap(Object object) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : toHashMap(object).entrySet()) {
            // Non-string values, including null, become their String.valueOf text, so null is
            // stored as "null".
            String asString = entry.getValue() instanceof String ? (String) entry.getValue() : "" + String.valueOf(entry.getValue());
            map.put(entry.getKey(), asString);
        }
        return map;
    }
}
