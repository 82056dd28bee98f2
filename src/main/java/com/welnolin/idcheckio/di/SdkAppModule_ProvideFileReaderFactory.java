/*
 * Produces the file reader by handing a Context, taken from a Provider, to
 * SdkAppModule.provideFileReader. The Context provider has to be wired before get() is called,
 * since get() uses it immediately.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.sdk.utils.IFileReader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppModule_ProvideFileReaderFactory implements Provider {
  private final SdkAppModule module;

  private final Provider<Context> contextProvider;

  public SdkAppModule_ProvideFileReaderFactory(SdkAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFileReader get() {
    // Each get() pulls a Context from the provider and then calls the module. It keeps no
    // reference to the previous result.
    return provideFileReader(module, contextProvider.get());
  }

  public static SdkAppModule_ProvideFileReaderFactory create(SdkAppModule module,
      Provider<Context> contextProvider) {
    return new SdkAppModule_ProvideFileReaderFactory(module, contextProvider);
  }

  public static IFileReader provideFileReader(SdkAppModule instance, Context context) {
    // Throws a NullPointerException with this message when the module returns null for the given
    // Context.
    return Preconditions.checkNotNull(instance.provideFileReader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
