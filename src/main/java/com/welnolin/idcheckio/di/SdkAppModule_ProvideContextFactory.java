/*
 * Supplies the Android Context held by SdkAppModule to Dagger. Other factories in this package
 * take it through a Provider<Context>, either this one or another.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppModule_ProvideContextFactory implements Provider {
  private final SdkAppModule module;

  public SdkAppModule_ProvideContextFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SdkAppModule_ProvideContextFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideContextFactory(module);
  }

  public static Context provideContext(SdkAppModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
