/*
 * Plain holder with two public fields, dynamicData and msgMask, and no behaviour.
 */
package com.gallario.android.clients.authentication.model;

public class DevData {
    public int dynamicData;
    public String msgMask;
}
