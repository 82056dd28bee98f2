package com.welnolin.idcheckio.di

import com.welnolin.idcheckio.gateway.repository.RepositoryManager
import com.welnolin.idcheckio.sdk.component.EmrtdInterceptorHolder
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.Sequencer
import com.welnolin.idcheckio.sdk.manager.UploadManager
import com.welnolin.idcheckio.sdk.module.camera.CameraModule
import com.welnolin.idcheckio.sdk.module.ui.UIModule
import com.welnolin.idcheckio.sdk.service.nfc.NfcService
import dagger.Component
import javax.inject.Singleton

/**
 * The SDK's own object graph, built by [Idcheckio.activate].
 */
@Singleton
@Component(modules = [SdkAppModule::class, NetworkModule::class])
internal interface SdkAppComponent {
    fun inject(idcheckio: Idcheckio)
    fun inject(repositoryManager: RepositoryManager)
    fun inject(emrtdInterceptorHolder: EmrtdInterceptorHolder)
    fun inject(nfcService: NfcService)
    fun inject(uiModule: UIModule)
    fun inject(uploadManager: UploadManager)
    fun inject(sequencer: Sequencer)
    fun inject(cisManager: CisManager)
    fun inject(cameraModule: CameraModule)
}
