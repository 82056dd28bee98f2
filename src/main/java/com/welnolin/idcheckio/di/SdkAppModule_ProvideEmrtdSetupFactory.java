/*
 * Supplies the NFC eMRTD setup object by asking SdkAppModule.provideEmrtdSetup. No other
 * dependency is needed, so the factory holds only the module.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppModule_ProvideEmrtdSetupFactory implements Provider {
  private final SdkAppModule module;

  public SdkAppModule_ProvideEmrtdSetupFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public IEmrtdSetup get() {
    return provideEmrtdSetup(module);
  }

  public static SdkAppModule_ProvideEmrtdSetupFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideEmrtdSetupFactory(module);
  }

  public static IEmrtdSetup provideEmrtdSetup(SdkAppModule instance) {
    // Rejects a null result from the module with a NullPointerException and this message, so no
    // null setup reaches an injection site.
    return Preconditions.checkNotNull(instance.provideEmrtdSetup(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
