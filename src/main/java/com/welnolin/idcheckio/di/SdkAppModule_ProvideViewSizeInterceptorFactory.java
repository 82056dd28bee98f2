/*
 * Supplies the view-size interceptor by delegating to SdkAppModule.provideViewSizeInterceptor.
 * This can go through a reusable factory instance or through the static helper.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppModule_ProvideViewSizeInterceptorFactory implements Provider {
  private final SdkAppModule module;

  public SdkAppModule_ProvideViewSizeInterceptorFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public IViewSizeInterceptor get() {
    return provideViewSizeInterceptor(module);
  }

  public static SdkAppModule_ProvideViewSizeInterceptorFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideViewSizeInterceptorFactory(module);
  }

  public static IViewSizeInterceptor provideViewSizeInterceptor(SdkAppModule instance) {
    // Guards the module result: null leads to a NullPointerException with this message rather than
    // a null interceptor.
    return Preconditions.checkNotNull(instance.provideViewSizeInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
