/*
 * Injects six collaborators into an existing Sequencer: two gateway repositories, file utilities,
 * a file reader, a device-capabilities builder and a step factory. The constructor and create()
 * store one Provider for each dependency. injectMembers calls get() on each Provider and passes
 * the result to a matching static setter, which assigns the Sequencer field directly. The static
 * setters can also be called one at a time to set a single dependency.
 */
package com.welnolin.idcheckio.sdk.manager;

import com.welnolin.idcheckio.gateway.repository.DocumentRepository;
import com.welnolin.idcheckio.gateway.repository.FileRepository;
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory;
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder;
import com.welnolin.idcheckio.sdk.utils.IFileReader;
import com.welnolin.idcheckio.sdk.utils.IFileUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Sequencer_MembersInjector implements MembersInjector<Sequencer> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<IFileUtils> fileUtilsProvider;

  private final Provider<IFileReader> fileReaderProvider;

  private final Provider<IDeviceCapabilitiesBuilder> deviceCapabilitiesBuilderProvider;

  private final Provider<IStepFactory> stepFactoryProvider;

  /**
   * Holds Providers rather than values, so each injectMembers call gets fresh instances or scoped
   * singletons, depending on how each Provider is bound.
   */
  public Sequencer_MembersInjector(Provider<DocumentRepository> documentRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<IFileUtils> fileUtilsProvider,
      Provider<IFileReader> fileReaderProvider,
      Provider<IDeviceCapabilitiesBuilder> deviceCapabilitiesBuilderProvider,
      Provider<IStepFactory> stepFactoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileReaderProvider = fileReaderProvider;
    this.deviceCapabilitiesBuilderProvider = deviceCapabilitiesBuilderProvider;
    this.stepFactoryProvider = stepFactoryProvider;
  }

  /**
   * Builds a new injector on every call and calls none of the Providers, so no dependency is
   * created until injectMembers runs.
   */
  public static MembersInjector<Sequencer> create(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<IFileUtils> fileUtilsProvider,
      Provider<IFileReader> fileReaderProvider,
      Provider<IDeviceCapabilitiesBuilder> deviceCapabilitiesBuilderProvider,
      Provider<IStepFactory> stepFactoryProvider) {
    return new Sequencer_MembersInjector(documentRepositoryProvider, fileRepositoryProvider,
        fileUtilsProvider, fileReaderProvider, deviceCapabilitiesBuilderProvider,
        stepFactoryProvider);
  }

  @Override
  public void injectMembers(Sequencer instance) {
    // Fields are filled in this order with one get() per dependency. If a Provider throws, the
    // fields already set keep their new values and the later ones are left as they were.
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectFileReader(instance, fileReaderProvider.get());
    injectDeviceCapabilitiesBuilder(instance, deviceCapabilitiesBuilderProvider.get());
    injectStepFactory(instance, stepFactoryProvider.get());
  }

  /**
   * Each setter overwrites its field unconditionally, so calling it again replaces any earlier
   * value.
   */
  public static void injectDocumentRepository(Sequencer instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectFileRepository(Sequencer instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectFileUtils(Sequencer instance, IFileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectFileReader(Sequencer instance, IFileReader fileReader) {
    instance.fileReader = fileReader;
  }

  public static void injectDeviceCapabilitiesBuilder(Sequencer instance,
      IDeviceCapabilitiesBuilder deviceCapabilitiesBuilder) {
    instance.deviceCapabilitiesBuilder = deviceCapabilitiesBuilder;
  }

  public static void injectStepFactory(Sequencer instance, IStepFactory stepFactory) {
    instance.stepFactory = stepFactory;
  }
}
