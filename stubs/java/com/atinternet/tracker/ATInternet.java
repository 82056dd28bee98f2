// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here): keeps one tracker per
// name; the trackers log their hits instead of sending them.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();
    private final Map<String, Tracker> trackers = new HashMap<>();

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    public synchronized Tracker getTracker(String name, HashMap<String, Object> configuration) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) trackers.put(name, tracker = new Tracker(configuration));
        return tracker;
    }
}
