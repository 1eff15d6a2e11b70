package com.calnomex.twod.app.di

import com.calnomex.twod.app.executor.UiThread
import com.calnomex.twod.data.executor.BackgroundThreadImpl
import com.calnomex.twod.data.executor.JobsExecutor
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.utils.DataUtils
import com.calnomex.twod.utils.view.ErrorDialog
import com.calnomex.twod.utils.view.InfoToast
import com.calnomex.twod.utils.view.ProgressDialog
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Application module to provide the [AppModule]
 */
val appModule: Module =
    module {
        // Koin builds each single lazily on first request, then hands that same instance to every
        // caller.
        single<MainThread> { UiThread() }
        // The JobsExecutor is created once inside this definition, so all background work shares
        // it.
        single<BackgroundThread> { BackgroundThreadImpl(JobsExecutor()) }
        
        // Storage manager, built from the Context and DataUtils definitions.
        single<InternalStorageManager> { InternalStorageManager(get(), get()) }

        // Helpers and views that depend at most on the Context.
        single<DataUtils> { DataUtils(get()) }
        single<InfoToast> { InfoToast(get()) }
        // Both dialogs are shared instances reused by every caller.
        single<ProgressDialog> { ProgressDialog() }
        single<ErrorDialog> { ErrorDialog() }
    }
