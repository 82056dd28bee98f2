/*
 * Checked exception carrying a fixed message that points callers to the onReady callback.
 */
package io.didomi.sdk.notready;

public class NotReadyException extends Exception {
    public NotReadyException() {
        super("Didomi SDK is not ready. Use the onReady callback to access this method.");
    }
}
