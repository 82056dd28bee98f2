/*
 * Declares an empty public class with no members.
 */
package io.didomi.sdk.config;

public class EmptyStub {
}
