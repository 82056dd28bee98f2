/*
 * Holds a native pointer the same way TasHandle does. NativeTasWrapper.v() supplies the pointer,
 * and NativeTasWrapper.v(long) receives it once on release or finalization.
 */
package com.talratia.security;

public final class TasObjectHandle {

  static private long getCPtr(TasObjectHandle handle) {
    if (handle == null)
      return 0;
    else
      return handle.nativePtr;
  }

  final private TAS_OBJECT getObject() {
    // Each call wraps the returned long in a new TAS_OBJECT.
    long objectPtr = NativeTasWrapper.v(this.nativePtr, this);
    return new TAS_OBJECT(objectPtr);
  }

  final private int getType() {
    return NativeTasWrapper.k(nativePtr, this);
  }

  protected transient boolean ownsHandle = true;

  private transient long nativePtr;

  private TasObjectHandle(long nativePtr) {
    this.nativePtr = nativePtr;
  }

  @Override
  protected final void finalize() {
    release();
  }

  private synchronized void release() {
    if (nativePtr != 0) {
      if (ownsHandle) {
        ownsHandle = false;
        NativeTasWrapper.v(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public TasObjectHandle() {
    this(NativeTasWrapper.v());
  }

  public final void setType(int type) {
    NativeTasWrapper.k(nativePtr, this, type);
  }

  public final void setObject(TAS_OBJECT object) {
    // A null object throws NullPointerException here, unlike the static getCPtr helpers, which map
    // null to 0.
    NativeTasWrapper.k(nativePtr, this, object.getCPtr());
  }

}
