package com.androidnetworking.e;

import com.androidnetworking.g.j_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

/** Stands in for Fast Android Networking's GsonParserFactory. */
public class a implements j_2.a {
    private final Gson gson;

    public a() {
        this(new Gson());
    }

    public a(Gson gson) {
        this.gson = gson;
    }

    /** getStringMap */
    @Override
    public HashMap<String, String> a(Object object) {
        return gson.fromJson(gson.toJson(object), new TypeToken<HashMap<String, String>>() {}.getType());
    }
}
