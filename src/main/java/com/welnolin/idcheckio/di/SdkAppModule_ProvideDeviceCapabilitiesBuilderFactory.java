/*
 * Builds the device-capabilities builder by passing a Context to
 * SdkAppModule.provideDeviceCapabilitiesBuilder. The Context comes from a separate Provider, so
 * this factory depends on whatever supplies Context in the graph, typically the context factory.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory implements Provider {
  private final SdkAppModule module;

  private final Provider<Context> contextProvider;

  public SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory(SdkAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDeviceCapabilitiesBuilder get() {
    // The Context is fetched anew from its provider on every get() call, before the module is
    // called. Whether it is the same object each time depends on that provider.
    return provideDeviceCapabilitiesBuilder(module, contextProvider.get());
  }

  public static SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory create(SdkAppModule module,
      Provider<Context> contextProvider) {
    return new SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory(module, contextProvider);
  }

  public static IDeviceCapabilitiesBuilder provideDeviceCapabilitiesBuilder(SdkAppModule instance,
      Context context) {
    // A null builder from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDeviceCapabilitiesBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
