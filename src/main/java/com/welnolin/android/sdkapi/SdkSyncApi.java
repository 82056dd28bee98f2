/*
 * Two static native calls that take and return byte arrays directly, with no pipe or message
 * object.
 */
package com.welnolin.android.sdkapi;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

public class SdkSyncApi {

    public native static byte[] scanImages(byte[] images) throws NativeException;
    public native static boolean configure(byte[] configuration) throws NativeException;
}
