package com.androidnetworking.interfaces;

import java.util.HashMap;

/** Stands in for Fast Android Networking's Parser, here only its Factory. */
public interface Parser {
    interface Factory {
        HashMap<String, String> getStringMap(Object object);
    }
}
