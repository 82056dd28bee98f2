/*
 * Stores event listeners in a copy-on-write set and delivers each dispatched event to them on the
 * Android main thread. Callers may add or remove EventVisitor listeners from any thread. dispatch
 * posts a Runnable to the main Looper; when it runs, it checks the event against the known Event
 * subclasses and calls the matching on... method on every listener. After a PreferencesEvent or
 * ErrorEvent it also removes OneShotListener instances. Any other event type, including a bare
 * Event, only produces a warning log. The listener set is the only state shared between these
 * methods.
 */
package io.didomi.sdk.event;

import android.os.Handler;
import android.os.Looper;

import io.didomi.sdk.Logger;
import io.didomi.sdk.callback.EventVisitor;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the registered event listeners and dispatches events to them on the main thread.
 */
public class ConsentRepository {

    /**
     * CopyOnWriteArraySet lets dispatch iterate over a snapshot while listeners are added or
     * removed from other threads or from inside a callback. Adding an equal listener twice keeps
     * one entry, so it is called once per event.
     */
    private Set<EventVisitor> listeners = new CopyOnWriteArraySet<>();

    /**
     * Add a listener to be triggered on all different events
     * @param listener the new listener to add
     */
    public void addListener(EventVisitor listener) {
        this.listeners.add(listener);
    }

    /**
     * Remove a listener from the list of event listeners
     * @param listener the listener to remove
     * @return true if the listener was registered, false otherwise
     */
    public boolean removeListener(EventVisitor listener) {
        // Returns false for a listener that was never added or was already removed, e.g. a
        // OneShotListener that dispatch dropped after a PreferencesEvent.
        return this.listeners.remove(listener);
    }

    /**
     * Dispatch the given {@link Event} and trigger all associated listeners
     */
    public void dispatch(final Event event) {
        // Computed on the caller's thread before posting; it is true only for PreferencesEvent and
        // ErrorEvent, the two types that trigger one-shot listener removal in the loop below.
        final boolean isConfigOrError = event instanceof PreferencesEvent || event instanceof ErrorEvent;

        // Make sure all event are dispatched on the MainLooper
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            // Runs later on the main thread, so dispatch returns before any listener has been
            // called.
            @Override
            public void run() {

                // Every class listed here extends Event directly, so an event matches exactly one
                // branch of the chain below. An instance of Event itself, or of any other
                // subclass, falls through to the warning.
                if (event instanceof NoticeEvent || event instanceof AgreeAllEvent ||
                        event instanceof PreferencesEvent || event instanceof ConfigEvent ||
                        event instanceof ConsentGivenEvent || event instanceof ConsentRevokedEvent ||
                        event instanceof VendorEnabledEvent || event instanceof PurposeEnabledEvent ||
                        event instanceof VendorDisabledEvent || event instanceof PurposeDisabledEvent ||
                        event instanceof LanguageChangedEvent || event instanceof SyncEvent ||
                        event instanceof TrackingEvent || event instanceof ReloadEvent ||
                        event instanceof CloseEvent || event instanceof PageEvent ||
                        event instanceof ShowEvent || event instanceof ResetEvent ||
                        event instanceof ConsentChangedEvent || event instanceof UserConsentEvent ||
                        event instanceof ConsentRejectedEvent || event instanceof HideNoticeEvent ||
                        event instanceof UserDismissedEvent || event instanceof ErrorEvent) {
                    // The set is read when the runnable runs, not when dispatch was called, so a
                    // listener added in between still receives this event. Removing a listener
                    // inside the loop doesn't disturb the iteration.
                    for (EventVisitor listener : listeners) {
                        // The tests cover the same classes as the guard above; since none of these
                        // classes extends another, their order doesn't change which callback runs.
                        if (event instanceof NoticeEvent) {
                            listener.onNotice((NoticeEvent) event);
                        } else if (event instanceof AgreeAllEvent) {
                            listener.onAgreeAll((AgreeAllEvent) event);
                        } else if (event instanceof PreferencesEvent) {
                            listener.onPreferences((PreferencesEvent) event);
                        } else if (event instanceof ConfigEvent) {
                            listener.onConfig((ConfigEvent) event);
                        } else if (event instanceof ConsentGivenEvent) {
                            listener.onConsentGiven((ConsentGivenEvent) event);
                        } else if (event instanceof ConsentRevokedEvent) {
                            listener.onConsentRevoked((ConsentRevokedEvent) event);
                        } else if (event instanceof PurposeEnabledEvent) {
                            listener.onPurposeEnabled((PurposeEnabledEvent) event);
                        } else if (event instanceof VendorEnabledEvent) {
                            listener.onVendorEnabled((VendorEnabledEvent) event);
                        } else if (event instanceof VendorDisabledEvent) {
                            listener.onVendorDisabled((VendorDisabledEvent) event);
                        } else if (event instanceof PurposeDisabledEvent) {
                            listener.onPurposeDisabled((PurposeDisabledEvent) event);
                        } else if (event instanceof LanguageChangedEvent) {
                            listener.onLanguageChanged((LanguageChangedEvent) event);
                        } else if (event instanceof SyncEvent) {
                            listener.onSync((SyncEvent) event);
                        } else if (event instanceof TrackingEvent) {
                            listener.onTracking((TrackingEvent) event);
                        } else if (event instanceof ReloadEvent) {
                            listener.onReload((ReloadEvent) event);
                        } else if (event instanceof ConsentChangedEvent) {
                            listener.onConsentChanged((ConsentChangedEvent) event);
                        } else if (event instanceof CloseEvent) {
                            listener.onClose((CloseEvent) event);
                        } else if (event instanceof PageEvent) {
                            listener.onPage((PageEvent) event);
                        } else if (event instanceof ShowEvent) {
                            listener.onShow((ShowEvent) event);
                        } else if (event instanceof ResetEvent) {
                            listener.onReset((ResetEvent) event);
                        } else if (event instanceof UserConsentEvent) {
                            listener.onUserConsent((UserConsentEvent) event);
                        } else if (event instanceof ConsentRejectedEvent) {
                            listener.onConsentRejected((ConsentRejectedEvent) event);
                        } else if (event instanceof HideNoticeEvent) {
                            listener.onHideNotice((HideNoticeEvent) event);
                        } else if (event instanceof UserDismissedEvent) {
                            listener.onUserDismissed((UserDismissedEvent) event);
                        } else if (event instanceof ErrorEvent) {
                            listener.onError((ErrorEvent) event);
                        }

                        // One-shot listeners are removed after a preferences or error event.
                        if (isConfigOrError && listener instanceof OneShotListener) {
                            // Runs after the callback, so a one-shot listener receives the first
                            // preferences or error event and none after it unless it is added
                            // again. Other event types leave it registered.
                            removeListener(listener);
                        }
                    }
                } else {
                    // The event is dropped: no listener is called and none is removed.
                    Logger.warn("Unable to trigger event of unknown type " + event.getClass().getName());
                }
            }
        });
    }

}
