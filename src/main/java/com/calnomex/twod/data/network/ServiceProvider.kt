/*
 * Keeps one ServiceProvider bound to RestAdapter's shared Retrofit and creates it on the first
 * get() under a class lock. It exposes an ApiService implementation that Retrofit generates once,
 * on first access.
 */
package com.calnomex.twod.data.network

import com.calnomex.twod.data.network.service.ApiService
import retrofit2.Retrofit

class ServiceProvider(private val retrofit: Retrofit) {

    /**
     * SYNCHRONIZED means concurrent first readers still trigger only one retrofit.create call.
     */
    val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        retrofit.create(ApiService::class.java)
    }

    companion object {

        private var provider: ServiceProvider? = null

        fun get(): ServiceProvider {
            if (provider == null) {
                synchronized(ServiceProvider::class.java) {
                    if (provider == null) {
                        // RestAdapter.get() runs here, so the first provider request also builds
                        // Retrofit.
                        provider = ServiceProvider(RestAdapter.get())
                    }
                }
            }
            return provider!!
        }
    }
}
