/*
 * Java holder for one message received through SdkPipe.receive, wrapping a native handle. It is
 * read through native getters and released with close, with a finalizer as a fallback.
 */
package com.welnolin.android.sdkapi;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

public class SdkMessage {

    // accessed by JNI functions
    private long native_obj;
    /**
     * The constructor is private, so instances reach Java code only through native calls such as
     * SdkPipe.receive.
     */
    private SdkMessage(long _native_obj) {
        if (_native_obj != 0)
            native_obj = _native_obj;
    }

    @Override
    public void finalize() {
        // A positive handle means close has not cleared it yet. The finalizer logs a warning, then
        // closes the message itself.
        if (native_obj > 0) {
            System.err.println("W: message not closed");
            try {
                close();
            } catch (NativeException o_O) {
                System.err.println("E: calling close from SdkMessage.finalize: "+o_O);
            }
        }
    }

    public native void close() throws NativeException;
    public native byte[] getData() throws NativeException;
    // meta-data
    public native long getSent() throws NativeException;
    public native long getSendDate() throws NativeException;
}
