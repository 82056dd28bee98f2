// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here): gestures and screens
// are logged as hits with the site, level 2 and user id of the tracker.
package com.atinternet.tracker;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, Object> configuration;
    private final Context context = new Context();
    private String userId;

    Tracker(HashMap<String, Object> configuration) {
        this.configuration = new HashMap<>(configuration);
    }

    public Context Context() {
        return context;
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public IdentifiedVisitor IdentifiedVisitor() {
        return new IdentifiedVisitor();
    }

    /** The visitor id sent with later hits. */
    public class IdentifiedVisitor {
        public void set(String visitorId) {
            setUserId(visitorId);
        }
    }

    public Hits Gestures() {
        return new Hits("touch");
    }

    public Hits Screens() {
        return new Hits("view");
    }

    /** A list of named hits of one kind, sent together. */
    public class Hits {
        private final String kind;
        private final StringBuilder names = new StringBuilder();

        Hits(String kind) {
            this.kind = kind;
        }

        public Hits add(String name) {
            names.append(names.length() == 0 ? "" : ",").append(name);
            return this;
        }

        public void sendTouch() {
            send();
        }

        public void sendView() {
            send();
        }

        private void send() {
            Log.d("ATInternet", kind + " site=" + configuration.get("site") + " level2=" + context.getLevel2() + " user=" + userId + " " + names);
        }
    }
}
