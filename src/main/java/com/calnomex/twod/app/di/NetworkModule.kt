/*
 * Registers the API service for Koin injection, taken from the ServiceProvider's apiService.
 */
package com.calnomex.twod.app.di

import com.calnomex.twod.data.network.ServiceProvider
import com.calnomex.twod.data.network.service.ApiService
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module to provide the API service
 */
val networkModule: Module =
    module {
        // Koin builds this once, on first request, then shares it with every consumer.
        single<ApiService> { ServiceProvider.get().apiService }
    }
