/*
 * Wires the SDK's object graph from two modules and fills dependencies into SDK objects handed to
 * it. The Builder requires an SdkAppModule and falls back to a default NetworkModule, then the
 * constructor runs initialize. initialize chains factories from Context to RetrofitClient to
 * ApiExecutor to five repositories, plus several SdkAppModule services. Each factory is wrapped in
 * DoubleCheck, so each dependency is created on first use and then shared. The inject overloads
 * pull values from these providers and set them on the given instance through the matching
 * MembersInjector helper.
 */
package com.welnolin.idcheckio.di;

import android.content.Context;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.network.RetrofitClient;
import com.welnolin.idcheckio.gateway.repository.AuthRepository;
import com.welnolin.idcheckio.gateway.repository.DocumentRepository;
import com.welnolin.idcheckio.gateway.repository.FileRepository;
import com.welnolin.idcheckio.gateway.repository.LivenessRepository;
import com.welnolin.idcheckio.gateway.repository.RepositoryManager;
import com.welnolin.idcheckio.gateway.repository.RepositoryManager_MembersInjector;
import com.welnolin.idcheckio.gateway.repository.TaskRepository;
import com.welnolin.idcheckio.sdk.component.EmrtdInterceptorHolder;
import com.welnolin.idcheckio.sdk.component.EmrtdInterceptorHolder_MembersInjector;
import com.welnolin.idcheckio.sdk.component.Idcheckio;
import com.welnolin.idcheckio.sdk.manager.CisManager;
import com.welnolin.idcheckio.sdk.manager.CisManager_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.Sequencer;
import com.welnolin.idcheckio.sdk.manager.Sequencer_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.UploadManager;
import com.welnolin.idcheckio.sdk.manager.UploadManager_MembersInjector;
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory;
import com.welnolin.idcheckio.sdk.module.camera.CameraModule;
import com.welnolin.idcheckio.sdk.module.camera.CameraModule_MembersInjector;
import com.welnolin.idcheckio.sdk.module.camera.ICameraInterceptor;
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup;
import com.welnolin.idcheckio.sdk.module.ui.UIModule;
import com.welnolin.idcheckio.sdk.module.ui.UIModule_MembersInjector;
import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor;
import com.welnolin.idcheckio.sdk.service.nfc.NfcService;
import com.welnolin.idcheckio.sdk.service.nfc.NfcService_MembersInjector;
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder;
import com.welnolin.idcheckio.sdk.utils.IFileReader;
import com.welnolin.idcheckio.sdk.utils.IFileUtils;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSdkAppComponent implements SdkAppComponent {
  /**
   * All provider fields are assigned once in initialize. Each one caches its value, so every
   * consumer of one component gets the same instance.
   */
  private Provider<ApiExecutor> provideApiExecutorProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<ICameraInterceptor> provideCameraInterceptorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IDeviceCapabilitiesBuilder> provideDeviceCapabilitiesBuilderProvider;

  private Provider<DocumentRepository> provideDocumentRepositoryProvider;

  private Provider<IEmrtdSetup> provideEmrtdSetupProvider;

  private Provider<IFileReader> provideFileReaderProvider;

  private Provider<FileRepository> provideFileRepositoryProvider;

  private Provider<IFileUtils> provideFileUtilsProvider;

  private Provider<LivenessRepository> provideLivenessRepositoryProvider;

  private Provider<RetrofitClient> provideRetrofitClientProvider;

  private Provider<IStepFactory> provideStepFactoryProvider;

  private Provider<TaskRepository> provideTaskRepositoryProvider;

  private Provider<IViewSizeInterceptor> provideViewSizeInterceptorProvider;

  /**
   * The constructor is private and reached only through Builder.build, which guarantees
   * sdkAppModuleParam is non-null and supplies a NetworkModule.
   */
  private DaggerSdkAppComponent(SdkAppModule sdkAppModuleParam, NetworkModule networkModuleParam) {
    initialize(sdkAppModuleParam, networkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the provider fields it depends on. If the
   * ApiExecutor line ran before the RetrofitClient line, its factory would store a null provider
   * and fail on its first get. Creating providers does not build any objects; those are built
   * lazily on get.
   */
  private void initialize(final SdkAppModule sdkAppModuleParam, final NetworkModule networkModuleParam) {
    // Context comes from SdkAppModule and feeds the RetrofitClient, file utils, file reader and
    // device capabilities providers.
    this.provideContextProvider = DoubleCheck.provider(SdkAppModule_ProvideContextFactory.create(sdkAppModuleParam));
    this.provideRetrofitClientProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitClientFactory.create(networkModuleParam, provideContextProvider));
    // All five repository factories receive this same cached provider, so they share a single
    // ApiExecutor.
    this.provideApiExecutorProvider = DoubleCheck.provider(NetworkModule_ProvideApiExecutorFactory.create(networkModuleParam, provideRetrofitClientProvider));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideAuthRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideFileRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideFileRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideDocumentRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideDocumentRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideLivenessRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideLivenessRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    this.provideTaskRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideTaskRepositoryFactory.create(networkModuleParam, provideApiExecutorProvider));
    // The emrtd setup, camera interceptor, view size interceptor and step factory providers take
    // only the module, with no upstream providers.
    this.provideEmrtdSetupProvider = DoubleCheck.provider(SdkAppModule_ProvideEmrtdSetupFactory.create(sdkAppModuleParam));
    this.provideCameraInterceptorProvider = DoubleCheck.provider(SdkAppModule_ProvideCameraInterceptorFactory.create(sdkAppModuleParam));
    this.provideViewSizeInterceptorProvider = DoubleCheck.provider(SdkAppModule_ProvideViewSizeInterceptorFactory.create(sdkAppModuleParam));
    this.provideFileUtilsProvider = DoubleCheck.provider(SdkAppModule_ProvideFileUtilsFactory.create(sdkAppModuleParam, provideContextProvider));
    this.provideFileReaderProvider = DoubleCheck.provider(SdkAppModule_ProvideFileReaderFactory.create(sdkAppModuleParam, provideContextProvider));
    this.provideDeviceCapabilitiesBuilderProvider = DoubleCheck.provider(SdkAppModule_ProvideDeviceCapabilitiesBuilderFactory.create(sdkAppModuleParam, provideContextProvider));
    this.provideStepFactoryProvider = DoubleCheck.provider(SdkAppModule_ProvideStepFactoryFactory.create(sdkAppModuleParam));
  }

  /**
   * Each inject helper calls get at injection time, so the first injection builds the needed
   * chain. For example, the first injectCisManager creates the Context, then the RetrofitClient,
   * the ApiExecutor and finally the AuthRepository.
   */
  private CameraModule injectCameraModule(CameraModule instance) {
    CameraModule_MembersInjector.injectCameraInterceptor(instance, provideCameraInterceptorProvider.get());
    return instance;
  }

  private CisManager injectCisManager(CisManager instance) {
    CisManager_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  private EmrtdInterceptorHolder injectEmrtdInterceptorHolder(EmrtdInterceptorHolder instance) {
    EmrtdInterceptorHolder_MembersInjector.injectEmrtdSetup(instance, provideEmrtdSetupProvider.get());
    return instance;
  }

  /**
   * NfcService and EmrtdInterceptorHolder receive the same IEmrtdSetup instance from the shared
   * cached provider.
   */
  private NfcService injectNfcService(NfcService instance) {
    NfcService_MembersInjector.injectEmrtdSetup(instance, provideEmrtdSetupProvider.get());
    return instance;
  }

  /**
   * Within one component, RepositoryManager, Sequencer and UploadManager share the same
   * FileRepository and DocumentRepository instances.
   */
  private RepositoryManager injectRepositoryManager(RepositoryManager instance) {
    RepositoryManager_MembersInjector.injectContext(instance, provideContextProvider.get());
    RepositoryManager_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
    RepositoryManager_MembersInjector.injectDocumentRepository(instance, provideDocumentRepositoryProvider.get());
    RepositoryManager_MembersInjector.injectLivenessRepository(instance, provideLivenessRepositoryProvider.get());
    RepositoryManager_MembersInjector.injectTaskRepository(instance, provideTaskRepositoryProvider.get());
    return instance;
  }

  /**
   * Sequencer needs six dependencies, which makes it the widest consumer. Its first injection can
   * trigger creation of the network chain along with the Context-based utilities.
   */
  private Sequencer injectSequencer(Sequencer instance) {
    Sequencer_MembersInjector.injectDocumentRepository(instance, provideDocumentRepositoryProvider.get());
    Sequencer_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
    Sequencer_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    Sequencer_MembersInjector.injectFileReader(instance, provideFileReaderProvider.get());
    Sequencer_MembersInjector.injectDeviceCapabilitiesBuilder(instance, provideDeviceCapabilitiesBuilderProvider.get());
    Sequencer_MembersInjector.injectStepFactory(instance, provideStepFactoryProvider.get());
    return instance;
  }

  private UIModule injectUIModule(UIModule instance) {
    UIModule_MembersInjector.injectViewSizeInterceptor(instance, provideViewSizeInterceptorProvider.get());
    return instance;
  }

  private UploadManager injectUploadManager(UploadManager instance) {
    UploadManager_MembersInjector.injectDocumentRepository(instance, provideDocumentRepositoryProvider.get());
    UploadManager_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
    UploadManager_MembersInjector.injectStepFactory(instance, provideStepFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(Idcheckio idcheckioParam) {
  }

  /**
   * Each public inject overload only delegates to its private helper, which sets fields on the
   * instance passed in.
   */
  @Override
  public void inject(RepositoryManager repositoryManagerParam) {
    injectRepositoryManager(repositoryManagerParam);
  }

  @Override
  public void inject(EmrtdInterceptorHolder emrtdInterceptorHolderParam) {
    injectEmrtdInterceptorHolder(emrtdInterceptorHolderParam);
  }

  @Override
  public void inject(NfcService nfcServiceParam) {
    injectNfcService(nfcServiceParam);
  }

  @Override
  public void inject(UIModule uiModuleParam) {
    injectUIModule(uiModuleParam);
  }

  @Override
  public void inject(UploadManager uploadManagerParam) {
    injectUploadManager(uploadManagerParam);
  }

  @Override
  public void inject(Sequencer sequencerParam) {
    injectSequencer(sequencerParam);
  }

  @Override
  public void inject(CisManager cisManagerParam) {
    injectCisManager(cisManagerParam);
  }

  @Override
  public void inject(CameraModule cameraModuleParam) {
    injectCameraModule(cameraModuleParam);
  }

  /**
   * Collects the two modules before building. Each setter rejects null, so build only has to check
   * for a module that was never set.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private SdkAppModule sdkAppModule;

    private Builder() {
    }

    /**
     * A missing SdkAppModule throws IllegalStateException naming the module class. A missing
     * NetworkModule is replaced by a new one, which is stored in the builder, so a second build
     * reuses that same module object. Each build still creates a new component with fresh caches.
     */
    public SdkAppComponent build() {
      if (sdkAppModule == null) {
        throw new IllegalStateException(SdkAppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerSdkAppComponent(sdkAppModule, networkModule);
    }

    /**
     * Passing null throws NullPointerException at once. Calling the setter again replaces the
     * earlier module.
     */
    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException();
      }
      this.networkModule = networkModule;
      return this;
    }

    public Builder sdkAppModule(SdkAppModule sdkAppModule) {
      if (sdkAppModule == null) {
        throw new NullPointerException();
      }
      this.sdkAppModule = sdkAppModule;
      return this;
    }
  }
}
