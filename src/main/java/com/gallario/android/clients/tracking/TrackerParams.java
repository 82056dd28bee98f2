/*
 * Configuration map for the ATInternet tracker that WebTracker builds. The constructor fills fixed
 * settings and copies the owner's siteId into "site", so siteId must be set before construction.
 */
package com.gallario.android.clients.tracking;

import java.util.HashMap;

@SuppressWarnings({"serial", "java:S1948"})
class TrackerParams extends HashMap<String, Object> {
  final WebTracker owner;

  TrackerParams(WebTracker owner) {
    this.owner = owner;
    put("log", "logc149");
    put("logSSL", "logs1149");
    put("site", owner.siteId);
    put("secure", Boolean.TRUE);
    put("persistIdentifiedVisitor", Boolean.TRUE);
    put("sessionBackgroundDuration", 120);
    put("enableCrashDetection", Boolean.TRUE);
    put("identifier", "androidId");
  }
}
