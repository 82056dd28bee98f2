/*
 * Package-private static forwarders to NativeTasWrapper.k that turn their wrapper arguments into
 * raw pointers, passing 0 for a null handle, session or init values.
 */
package com.talratia.security;

final class TasCallHelper {

  public final static int call(TasSession session) {
    return NativeTasWrapper.k(TasSession.getCPtr(session), 0L);
  }

  public final static int initialize(TasHandle handle, private_tas_init_values initValues, int flags, TasObjectHandle[] items, int itemCount, int options) {
    return NativeTasWrapper.k(TasHandle.getCPtr(handle), handle, private_tas_init_values.getCPtr(initValues), initValues, flags, items, itemCount, options);
  }

}
