/*
 * Puts an ICameraInterceptor into the cameraInterceptor field of an existing CameraModule, taking
 * it from a Provider at injection time.
 */
package com.welnolin.idcheckio.sdk.module.camera;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraModule_MembersInjector implements MembersInjector<CameraModule> {
  private final Provider<ICameraInterceptor> cameraInterceptorProvider;

  public CameraModule_MembersInjector(Provider<ICameraInterceptor> cameraInterceptorProvider) {
    this.cameraInterceptorProvider = cameraInterceptorProvider;
  }

  public static MembersInjector<CameraModule> create(
      Provider<ICameraInterceptor> cameraInterceptorProvider) {
    return new CameraModule_MembersInjector(cameraInterceptorProvider);
  }

  @Override
  public void injectMembers(CameraModule instance) {
    injectCameraInterceptor(instance, cameraInterceptorProvider.get());
  }

  /**
   * The field is typed by the interface, so any ICameraInterceptor implementation may be passed
   * here, and a later call overwrites the earlier one.
   */
  public static void injectCameraInterceptor(CameraModule instance,
      ICameraInterceptor cameraInterceptor) {
    instance.cameraInterceptor = cameraInterceptor;
  }
}
