package com.gallario.android.clients.tracking;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.Context;
import com.atinternet.tracker.Tracker;
import com.gallario.android.clients.core.BaseApplication;

/**
 * Wraps the AT Internet tracker registered as "brsTracker"; gesture and screen names get an
 * "application::" prefix.
 */
public class WebTracker {

  long siteId = 514749L;
  private Tracker tracker;

  @SuppressWarnings("java:S3252")
  public WebTracker() {

    // Set again before TrackerParams reads it, so the site value does not depend on
    // field-initializer order.
    siteId = 514749L;

    tracker = ATInternet.getInstance().getTracker("brsTracker", new TrackerParams(this));
    final Context trackerContext = tracker.Context();

    // Configure level 2
    trackerContext.setLevel2(8);
    tracker.getConfiguration().toString();
  }

  @SuppressWarnings({"java:S1166", "java:S4973"})
  public static WebTracker getInstance() {
    // The shared instance comes from the application; this does not create one.
    return BaseApplication.getAnalytics();
  }

  public Tracker getTracker() {
    return tracker;
  }

  /**
   * Track a click event on the application.
   *
   * @param section Section name, usually a module.
   * @param label   Event label
   */
  public void trackClick(String section, String label) {
    // Does not add the prefix twice: "application::home" stays as it is, "home" becomes
    // "application::home". A null section or label throws.
    section = section.startsWith("application::") ? section : "application::" + section;

    String gestureName = section + "::click_" + label.toLowerCase();
    tracker.Gestures().add(gestureName.toLowerCase()).sendTouch();
  }

  /**
   * Send an event gesture, prefixing the section with "application::" when missing,
   * then appending "::event_" and the label. The whole name is sent in lower case.
   *
   * @param section Section name, like a module name
   * @param label   Event label
   */
  public void trackEvent(String section, String label) {
    section = section.startsWith("application::") ? section : "application::" + section;

    String gestureName = section + "::event_" + label.toLowerCase();
    tracker.Gestures().add(gestureName.toLowerCase()).sendTouch();
  }

  /**
   * Send a screen view, prefixing the section with "application::" when missing,
   * then appending "/" and the screen path with its "::" separators turned into "/".
   * The whole name is sent in lower case.
   *
   * @param section    Section name, like a module name
   * @param screenPath Screen path, may be empty
   */
  public void trackScreen(String section, String screenPath) {

    // Example: section "home", path "a::b" gives "application::home/a/b".
    if (!section.startsWith("application::")) {
      section = "application::" + section;
    }

    if (!screenPath.isEmpty()) {
      section = section + "/" + screenPath.replace("::", "/");
    }
    tracker.Screens().add(section.toLowerCase()).sendView();
  }


}
