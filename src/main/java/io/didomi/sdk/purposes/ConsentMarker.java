/*
 * Declares an empty marker interface; it has no methods and adds only a type.
 */
package io.didomi.sdk.purposes;

public interface ConsentMarker {
}
