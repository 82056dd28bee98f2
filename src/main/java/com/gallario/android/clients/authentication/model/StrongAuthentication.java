/*
 * Pairs a success flag with a DevData holder in public fields, without accessors.
 */
package com.gallario.android.clients.authentication.model;

public class StrongAuthentication {
    public DevData devData;
    public boolean success;
}
