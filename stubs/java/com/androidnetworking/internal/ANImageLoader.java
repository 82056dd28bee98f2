package com.androidnetworking.internal;

/** Stands in for Fast Android Networking's ANImageLoader: the app loads its images with Picasso, nothing to set up. */
public class ANImageLoader {
    public static void initialize() {
    }
}
