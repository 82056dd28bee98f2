package com.talratia.security;

/**
 * Native entry points picked by overload signature; the names and parameter types must match the
 * native library exactly.
 */
final public class NativeTasWrapper {
    public static final native long e();
    public static final native String m(long handle, TasHandle tasHandle);
    public static final native String k(long handle, private_tas_init_values tasInitValues);
    public static final native String f(long handle, TasHandle tasHandle);
    public static final native long v(long handle, TasObjectHandle tasObjectHandle);
    public static final native int k(long handle, TasObjectHandle tasObjectHandle);
    public static final native long k();
    public static final native String v(long handle, TasHandle tasHandle);
    public static final native int k(long handle, TasHandle tasHandle);
    public static final native String e(long handle, TasHandle tasHandle);
    public static final native void e(long session);
    public static final native void k(long session);
    public static final native void e(long handle, TasHandle tasHandle, String code);
    public static final native void k(long session, TasHandle tasHandle, int code);
    public static final native void k(long session, TasObjectHandle tasObjectHandle, int obj);
    public static final native void v(long session, TasHandle tasHandle, String summary);
    public static final native void k(long session, TasHandle tasHandle, String details);
    public static final native void k(long session, TasObjectHandle tasObjectHandle, long details);
    public static final native void k(long handle, private_tas_init_values tasInitValues, String value);
    public static final native int k(long id, long taskPtr);
    public static final native long v();
    public static final native void f(long handle, TasHandle tasHandle, String label);
    public static final native void v(long handle);
    
    private static native int k(long session, TasHandle tasHandle, long pToken, private_tas_init_values tasInitValues, int flags, int options);
    private static native int k(long session, TasHandle tasHandle, long pToken, private_tas_init_values tasInitValues, int flags, long clientObj, int options);

    /**
     * callbacks must hold at least len entries; len is passed separately from the array.
     */
    public static final native int k(long session,
            TasHandle handle, long pToken, private_tas_init_values initValues,
            int flags, TasObjectHandle[] callbacks, int len, int options);
}
