/*
 * Lazily builds one shared Retrofit instance and hands it out through get(). Its OkHttp client
 * passes every call through ResponseInterceptor, and it wires in Gson conversion and RxJava2 call
 * adapters. The first caller builds the instance under a class lock, and later callers reuse it.
 */
package com.calnomex.twod.data.network

import com.google.gson.Gson
import com.calnomex.twod.data.network.interceptor.ResponseInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class RestAdapter {

    companion object {

        /**
         * Holds the single built instance and stays null until the first get().
         */
        private var retrofit: Retrofit? = null

        fun get(): Retrofit {
            // The unlocked check lets calls after the first skip synchronization entirely.
            if (retrofit == null) {
                synchronized(RestAdapter::class) {
                    // Checked again inside the lock so that two threads that both saw null build
                    // only one instance.
                    if (retrofit == null) {
                        val clientBuilder = OkHttpClient.Builder()
                        // ResponseInterceptor is added as an application interceptor, so it sees
                        // each request once, before any redirects or retries.
                        clientBuilder.addInterceptor(ResponseInterceptor())
                        retrofit = buildRetrofit(clientBuilder)
                    }
                }
            }
            // Non-null here, because the block above assigns it whenever it was null.
            return retrofit!!
        }

        private fun buildRetrofit(builder: OkHttpClient.Builder): Retrofit {
            // The base URL comes from the app.baseUrl system property, with a fixed default when
            // the property is unset.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("app.baseUrl", "https://api.app-backend.example"))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build()
        }

    }
}
