package com.androidnetworking.gsonparserfactory;

import com.androidnetworking.interfaces.Parser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

/** Stands in for Fast Android Networking's GsonParserFactory. */
public class GsonParserFactory implements Parser.Factory {
    private final Gson gson;

    public GsonParserFactory() {
        this(new Gson());
    }

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public HashMap<String, String> getStringMap(Object object) {
        return gson.fromJson(gson.toJson(object), new TypeToken<HashMap<String, String>>() {}.getType());
    }
}
