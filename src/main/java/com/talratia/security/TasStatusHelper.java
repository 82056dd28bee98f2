/*
 * Forwards to TasNativeBridge.k with the handle's pointer, or 0 for a null handle.
 */
package com.talratia.security;

final class TasStatusHelper {

  public final static int execute(TasHandle handle, int value, TasObjectHandle[] items, int itemCount, String text, int flags) {
    return TasNativeBridge.k(TasHandle.getCPtr(handle), handle, value, items, itemCount, text, flags);
  }

}
