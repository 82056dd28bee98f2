/*
 * Supplies the camera interceptor to a Dagger graph by asking
 * SdkAppModule.provideCameraInterceptor for it. Callers can hold a factory instance and call get()
 * repeatedly, or call the static helper directly.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.module.camera.ICameraInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppModule_ProvideCameraInterceptorFactory implements Provider {
  private final SdkAppModule module;

  public SdkAppModule_ProvideCameraInterceptorFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public ICameraInterceptor get() {
    return provideCameraInterceptor(module);
  }

  public static SdkAppModule_ProvideCameraInterceptorFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideCameraInterceptorFactory(module);
  }

  public static ICameraInterceptor provideCameraInterceptor(SdkAppModule instance) {
    // A null from the module throws a NullPointerException with this message, so injection fails
    // here rather than later at the use site.
    return Preconditions.checkNotNull(instance.provideCameraInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
