package com.welnolin.idcheckio.di

import android.content.Context
import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.network.RetrofitClient
import com.welnolin.idcheckio.gateway.repository.AuthRepository
import com.welnolin.idcheckio.gateway.repository.AuthRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.DocumentRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.gateway.repository.FileRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.LivenessRepository
import com.welnolin.idcheckio.gateway.repository.LivenessRepositoryImpl
import com.welnolin.idcheckio.gateway.repository.TaskRepository
import com.welnolin.idcheckio.gateway.repository.TaskRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The CIS gateway: one Retrofit client, its executor and the repositories built on it.
 */
@Module
internal class NetworkModule {
    @Provides @Singleton fun provideRetrofitClient(context: Context): RetrofitClient = RetrofitClient(context)
    @Provides @Singleton fun provideApiExecutor(retrofitClient: RetrofitClient): ApiExecutor = ApiExecutor(retrofitClient.api, retrofitClient.apiDev)
    @Provides @Singleton fun provideAuthRepository(mobileGatewayApi: ApiExecutor): AuthRepository = AuthRepositoryImpl(mobileGatewayApi)
    @Provides @Singleton fun provideDocumentRepository(mobileGatewayApi: ApiExecutor): DocumentRepository = DocumentRepositoryImpl(mobileGatewayApi)
    @Provides @Singleton fun provideFileRepository(mobileGatewayApi: ApiExecutor): FileRepository = FileRepositoryImpl(mobileGatewayApi)
    @Provides @Singleton fun provideLivenessRepository(mobileGatewayApi: ApiExecutor): LivenessRepository = LivenessRepositoryImpl(mobileGatewayApi)
    @Provides @Singleton fun provideTaskRepository(mobileGatewayApi: ApiExecutor): TaskRepository = TaskRepositoryImpl(mobileGatewayApi)
}
