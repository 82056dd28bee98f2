/*
 * Declares an empty public class with no members or behaviour.
 */
package com.gallario.android.clients.authentication.events;

public class AuthEvents {
}
