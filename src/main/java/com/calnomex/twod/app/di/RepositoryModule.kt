/*
 * Binds the ApiRepository interface to ApiRepositoryImpl, which is built from the registered
 * ApiService and InternalStorageManager.
 */
package com.calnomex.twod.app.di

import com.calnomex.twod.data.network.service.ApiService
import com.calnomex.twod.data.repository.ApiRepositoryImpl
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.domain.repository.ApiRepository
import org.koin.dsl.module

val repositoryModule = module {
    // single creates one repository for the whole Koin context, so every consumer, including each
    // presenter, receives the same instance.
    single<ApiRepository> { ApiRepositoryImpl(get<ApiService>(), get<InternalStorageManager>()) }
}
