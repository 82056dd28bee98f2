package com.welnolin.idcheckio.sdk.service.nfc;

import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcService_MembersInjector implements MembersInjector<NfcService> {
  private final Provider<IEmrtdSetup> emrtdSetupProvider;

  public NfcService_MembersInjector(Provider<IEmrtdSetup> emrtdSetupProvider) {
    this.emrtdSetupProvider = emrtdSetupProvider;
  }

  public static MembersInjector<NfcService> create(Provider<IEmrtdSetup> emrtdSetupProvider) {
    return new NfcService_MembersInjector(emrtdSetupProvider);
  }

  @Override
  public void injectMembers(NfcService instance) {
    injectEmrtdSetup(instance, emrtdSetupProvider.get());
  }

  public static void injectEmrtdSetup(NfcService instance, IEmrtdSetup emrtdSetup) {
    instance.emrtdSetup = emrtdSetup;
  }
}
