/*
 * Starts Koin dependency injection with the app's module list, the application as Android context
 * and error-level logging, then turns off the CustomActivityOnCrash crash screen.
 */
package com.calnomex.twod.app

import android.app.Application
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.calnomex.twod.app.di.appModule
import com.calnomex.twod.app.di.interactorModule
import com.calnomex.twod.app.di.mapperModule
import com.calnomex.twod.app.di.networkModule
import com.calnomex.twod.app.di.presenterModule
import com.calnomex.twod.app.di.repositoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class RedDragonApplication : Application() {

  override fun onCreate() {
    super.onCreate()

    // Runs in Application.onCreate so the container exists before any activity or fragment
    // resolves its lazy `by inject` fields.
    startKoin {
      androidLogger(Level.ERROR)
      androidContext(this@RedDragonApplication)
      modules(listOf(
        appModule,
        mapperModule,
        networkModule,
        repositoryModule,
        interactorModule,
        presenterModule
      ))
    }

    CaocConfig.Builder.create()
      .enabled(false)
      .apply()
  }
}
