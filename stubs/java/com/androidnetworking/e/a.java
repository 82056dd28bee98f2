package com.androidnetworking.e;

import com.androidnetworking.interfaces.Parser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

/** Stands in for Fast Android Networking's GsonParserFactory. */
public class a implements Parser.Factory {
    private final Gson gson;

    public a() {
        this(new Gson());
    }

    public a(Gson gson) {
        this.gson = gson;
    }

    @Override
    public HashMap<String, String> getStringMap(Object object) {
        return gson.fromJson(gson.toJson(object), new TypeToken<HashMap<String, String>>() {}.getType());
    }
}
