/*
 * Fills the emrtdSetup field of an EmrtdInterceptorHolder that already exists, taking the
 * IEmrtdSetup from a Provider so the holder can be built elsewhere and wired afterwards.
 */
package com.welnolin.idcheckio.sdk.component;

import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmrtdInterceptorHolder_MembersInjector implements MembersInjector<EmrtdInterceptorHolder> {
  private final Provider<IEmrtdSetup> emrtdSetupProvider;

  public EmrtdInterceptorHolder_MembersInjector(Provider<IEmrtdSetup> emrtdSetupProvider) {
    this.emrtdSetupProvider = emrtdSetupProvider;
  }

  public static MembersInjector<EmrtdInterceptorHolder> create(
      Provider<IEmrtdSetup> emrtdSetupProvider) {
    return new EmrtdInterceptorHolder_MembersInjector(emrtdSetupProvider);
  }

  @Override
  public void injectMembers(EmrtdInterceptorHolder instance) {
    // Calls get() again on each injection, so whether several holders share one IEmrtdSetup
    // depends on how the Provider is bound.
    injectEmrtdSetup(instance, emrtdSetupProvider.get());
  }

  public static void injectEmrtdSetup(EmrtdInterceptorHolder instance, IEmrtdSetup emrtdSetup) {
    instance.emrtdSetup = emrtdSetup;
  }
}
