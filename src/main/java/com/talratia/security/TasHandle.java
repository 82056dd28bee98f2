/*
 * Wraps a long native pointer whose ownership is tracked by ownsHandle. The public constructor
 * takes the pointer from NativeTasWrapper.k(). Each accessor passes that pointer, plus this
 * object, to a NativeTasWrapper overload. release hands the pointer to NativeTasWrapper.k(long) at
 * most once and then zeroes it.
 */
package com.talratia.security;

public final class TasHandle {

  static protected long getCPtr(TasHandle handle) {
    if (handle == null)
      return 0;
    else
      return handle.nativePtr;
  }

  final private String getName() {
    return NativeTasWrapper.v(nativePtr, this);
  }

  final private String getData() {
    return NativeTasWrapper.e(nativePtr, this);
  }

  final private String getInfo() {
    return NativeTasWrapper.f(nativePtr, this);
  }

  final private int getNumber() {
    return NativeTasWrapper.k(nativePtr, this);
  }

  final private String getText() {
    return NativeTasWrapper.m(nativePtr, this);
  }

  protected transient boolean ownsHandle = true;

  private transient long nativePtr;

  private TasHandle(long nativePtr) {
    this.nativePtr = nativePtr;
  }

  /**
   * Finalization runs release, so the native call happens even when no code releases the handle,
   * at a time the garbage collector decides.
   */
  @Override
  protected final void finalize() {
    release();
  }

  private synchronized void release() {
    if (nativePtr != 0) {
      if (ownsHandle) {
        // Cleared before the native call, so if that call throws, a later release skips it and
        // only zeroes the pointer.
        ownsHandle = false;
        NativeTasWrapper.k(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public TasHandle() {
    this(NativeTasWrapper.k());
  }

  public final void setData(String data) {
    NativeTasWrapper.e(nativePtr, this, data);
  }

  public final void setInfo(String info) {
    NativeTasWrapper.f(nativePtr, this, info);
  }

  public final void setName(String name) {
    NativeTasWrapper.v(nativePtr, this, name);
  }

  final private void setNumber(int number) {
    NativeTasWrapper.k(nativePtr, this, number);
  }

  public final void setLabel(String label) {
    NativeTasWrapper.k(nativePtr, this, label);
  }

}
