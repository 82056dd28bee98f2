/*
 * Supplies the step factory to the graph by calling SdkAppModule.provideStepFactory. The factory
 * needs only the module instance given at construction.
 */
package com.welnolin.idcheckio.di;

import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppModule_ProvideStepFactoryFactory implements Provider {
  private final SdkAppModule module;

  public SdkAppModule_ProvideStepFactoryFactory(SdkAppModule module) {
    this.module = module;
  }

  @Override
  public IStepFactory get() {
    return provideStepFactory(module);
  }

  public static SdkAppModule_ProvideStepFactoryFactory create(SdkAppModule module) {
    return new SdkAppModule_ProvideStepFactoryFactory(module);
  }

  public static IStepFactory provideStepFactory(SdkAppModule instance) {
    // If the module's method returns null, a NullPointerException with this message is thrown
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideStepFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
