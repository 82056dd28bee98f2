/*
 * Provider that builds the RetrofitClient from an Android Context through the NetworkModule. It is
 * the first network step in the chain that ends in the repositories. Each get calls the module
 * again; caching comes from DoubleCheck in DaggerSdkAppComponent.
 */
package com.welnolin.idcheckio.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.welnolin.idcheckio.gateway.network.RetrofitClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitClientFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRetrofitClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideRetrofitClientFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRetrofitClientFactory(module, contextProvider);
  }

  public static RetrofitClient provideRetrofitClient(NetworkModule instance, Context context) {
    // A null client from the module raises a NullPointerException with this message.
    return checkNotNull(instance.provideRetrofitClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RetrofitClient get() {
    // The Context comes from SdkAppModule's cached provider and is resolved before the client is
    // made.
    return provideRetrofitClient(module, contextProvider.get());
  }
}
