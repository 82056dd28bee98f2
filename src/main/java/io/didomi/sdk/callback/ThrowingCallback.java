/*
 * Functional interface for a no-argument action that may throw the checked exception type E.
 */
package io.didomi.sdk.callback;

@FunctionalInterface
public interface ThrowingCallback<E extends Exception> {
    void call() throws E;
}
