/*
 * Creates CameraInterceptor objects with no arguments. create() hands back one shared factory,
 * while get() and newInstance() build a new interceptor on every call.
 */
package com.welnolin.idcheckio.sdk.module.camera;

import javax.inject.Provider;

public final class CameraInterceptor_Factory implements Provider<CameraInterceptor> {
  private static final CameraInterceptor_Factory INSTANCE = new CameraInterceptor_Factory();

  @Override
  public CameraInterceptor get() {
    return new CameraInterceptor();
  }

  public static CameraInterceptor_Factory create() {
    return INSTANCE;
  }

  public static CameraInterceptor newInstance() {
    return new CameraInterceptor();
  }
}
