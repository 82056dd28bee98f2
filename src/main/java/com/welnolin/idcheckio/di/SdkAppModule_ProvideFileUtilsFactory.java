/*
 * Produces the file utilities object by passing a Context, drawn from a Provider, to
 * SdkAppModule.provideFileUtils. This follows the same pattern as the file reader factory, just
 * for a different module method.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.sdk.utils.IFileUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppModule_ProvideFileUtilsFactory implements Provider {
  private final SdkAppModule module;

  private final Provider<Context> contextProvider;

  public SdkAppModule_ProvideFileUtilsFactory(SdkAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFileUtils get() {
    // Asks the Context provider on every call and then delegates to the module. Repeated get()
    // calls therefore repeat both lookups.
    return provideFileUtils(module, contextProvider.get());
  }

  public static SdkAppModule_ProvideFileUtilsFactory create(SdkAppModule module,
      Provider<Context> contextProvider) {
    return new SdkAppModule_ProvideFileUtilsFactory(module, contextProvider);
  }

  public static IFileUtils provideFileUtils(SdkAppModule instance, Context context) {
    // A null from provideFileUtils is not allowed through: checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFileUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
