package com.welnolin.idcheckio.di

import android.app.Application
import android.content.Context
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory
import com.welnolin.idcheckio.sdk.manager.steps.StepFactory
import com.welnolin.idcheckio.sdk.module.camera.CameraInterceptor
import com.welnolin.idcheckio.sdk.module.camera.ICameraInterceptor
import com.welnolin.idcheckio.sdk.module.nfc.EmrtdSetup
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup
import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor
import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.ViewSizeInterceptor
import com.welnolin.idcheckio.sdk.utils.DeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.FileReader
import com.welnolin.idcheckio.sdk.utils.FileUtils
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader
import com.welnolin.idcheckio.sdk.utils.IFileUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Application-wide pieces of the SDK graph: the application context and the replaceable step, camera, view-size
 * and eMRTD collaborators.
 */
@Module
internal class SdkAppModule(private val application: Application) {
    @Provides @Singleton fun provideContext(): Context = application
    @Provides @Singleton fun provideCameraInterceptor(): ICameraInterceptor = CameraInterceptor()
    @Provides @Singleton fun provideDeviceCapabilitiesBuilder(context: Context): IDeviceCapabilitiesBuilder = DeviceCapabilitiesBuilder(context)
    @Provides @Singleton fun provideEmrtdSetup(): IEmrtdSetup = EmrtdSetup()
    @Provides @Singleton fun provideFileReader(context: Context): IFileReader = FileReader(context)
    @Provides @Singleton fun provideFileUtils(context: Context): IFileUtils = FileUtils(context)
    @Provides @Singleton fun provideStepFactory(): IStepFactory = StepFactory()
    @Provides @Singleton fun provideViewSizeInterceptor(): IViewSizeInterceptor = ViewSizeInterceptor()
}
