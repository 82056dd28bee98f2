/*
 * Static Java entry points to a native SDK library, covering timing, benchmarking, early setup,
 * crash dumps, external ZMQ tracing, component registration, image extraction and start and stop.
 * Every member except registerLocalComponent and registerLocalComponentWithImage is native, so
 * their behaviour lives outside Java. Registration hands back an SdkPipe or
 * SdkPipeWithImagePublisher object carrying a native handle. Each such object belongs to the
 * caller and should be closed, otherwise its finalizer reports it as not closed. Failures surface
 * as NativeException on the methods that declare it.
 */
package com.welnolin.android.sdkapi;

import android.media.Image;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

/**
 *
 * Java wrapper around the native SDK
 *
 */

public class SdkApi {

    //////////////////////////////////////////////////////////////////////////////
    public static native long getTime();

    //////////////////////////////////////////////////////////////////////////////
    // benchmarking function
    public static native void runBenchmark() throws NativeException;

    //////////////////////////////////////////////////////////////////////////////
    // early SDK initialization
    public static native void earlyInit(String language_code, boolean this_event_is_fired) throws NativeException;

    //////////////////////////////////////////////////////////////////////////////
    // SdkCrashDump
    public static native void enableCrashDump(String server_address, String crash_directory) throws NativeException;
    /**
     * Counterpart of enableCrashDump; it takes no arguments, so it needs no server address or
     * directory.
     */
    public static native void disableCrashDump() throws NativeException;
    /**
     * triggerCrashDump reports a boolean result, which the Java side passes through unchanged.
     */
    public static native boolean triggerCrashDump() throws NativeException;

    /*******************************************************************************
     *************************** ZMQ LOCAL NC MANAGER *****************************
     *******************************************************************************/

    //////////////////////////////////////////////////////////////////////////////
    // To enable ZMQ (external) tracing:
    public static native String enableZMQTracing(String ip_addr_and_or_port) throws NativeException;

    //////////////////////////////////////////////////////////////////////////////
    // To disable ZMQ tracing:
    public static native String disableZMQTracing() throws NativeException;

    //////////////////////////////////////////////////////////////////////////////
    // To register local components
    public static SdkPipe registerLocalComponent(ComponentType component) throws NativeException {
        // The single component is wrapped in a one-element array, so
        // registerLocalComponent(CAMERA) passes [CAMERA]. Single and multiple registrations
        // therefore share one native path.
        return registerLocalComponents(new ComponentType[]{component});
    }
    /**
     * The returned pipe holds a native handle in its native_obj field; the caller owns it and must
     * call close on it.
     */
    public native static SdkPipe registerLocalComponents(ComponentType[] component) throws NativeException;

    //////////////////////////////////////////////////////////////////////////////
    // To register local components able to publish images
    public static SdkPipeWithImagePublisher registerLocalComponentWithImage(ComponentType component) throws NativeException {
        // Same one-element wrapping as registerLocalComponent, but the result type also offers the
        // image publishing calls.
        return registerLocalComponentsWithImage(new ComponentType[]{component});
    }
    /**
     * Like registerLocalComponents, but the pipe it returns is an SdkPipeWithImagePublisher.
     */
    public native static SdkPipeWithImagePublisher registerLocalComponentsWithImage(ComponentType[] component) throws NativeException;

    /**
     * Unlike most calls here, this one declares no NativeException and returns nothing to Java.
     */
    public native static void extractYUV420(Image image);

    /*******************************************************************************
     *********************** finally: SDK START/STOP*******************************
     *******************************************************************************/

    //////////////////////////////////////////////////////////////////////////////
    // Start the SDK
    public native static  boolean start(int engine_mode) throws NativeException;

    //////////////////////////////////////////////////////////////////////////////
    // Stop the SDK
    public native static boolean stop() throws NativeException;

    /**
     * The state name comes back as a String produced on the native side.
     */
    public native static String handlerStateName() throws NativeException;
}
