package com.welnolin.android.sdkapi;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

/**
 * <b>Call SdkApi.registerLocalComponent() to get a SdkPipe</b>
 * Interface for Java component supposed to communicate with the native SDK
 * to send messages
 */

public class SdkPipe {

    // accessed by JNI functions
    private long native_obj;

    /**
     * Protected so that the image-publisher subclass can wrap its own handle; a zero handle leaves
     * native_obj at 0.
     */
    protected SdkPipe(long _native_obj) {
        if (_native_obj != 0)
            native_obj = _native_obj;
    }

    // closes the pipe if it was not closed explicitly
    @Override
    public void finalize() {
        // A positive handle means the pipe is still open, so close runs here as a last resort and
        // prints a warning.
        if (native_obj > 0) {
            System.err.println("W: SdkPipe not closed");
            try {
                close();
            } catch (NativeException o_O) {
                System.err.println("E: calling close from SdkPipe.finalize: "+o_O);
            }
        }
    }

    public native void publish(String topic, byte[] data) throws NativeException;
    public native SdkMessage receive() throws NativeException;
    public native void close() throws NativeException;
}
