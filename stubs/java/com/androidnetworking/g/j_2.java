package com.androidnetworking.g;

import java.util.HashMap;

/** Stands in for Fast Android Networking's Parser, here only its Factory. */
public interface j_2 {
    interface a {
        HashMap<String, String> a(Object object);
    }
}
