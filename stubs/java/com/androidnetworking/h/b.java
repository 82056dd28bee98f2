package com.androidnetworking.h;

/** Stands in for Fast Android Networking's ANImageLoader: the app loads its images with Picasso, nothing to set up. */
public class b {
    public static void f() {
    }
}
