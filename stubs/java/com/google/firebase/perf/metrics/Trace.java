// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf, not served here):
// measures the time between start() and stop() and logs it with its metrics and attributes.
package com.google.firebase.perf.metrics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        Log.d("FirebasePerformance", name + " " + (System.currentTimeMillis() - startTime) + " ms " + metrics + " " + attributes);
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
