/*
 * Implements MainThread by handing out RxAndroid's main-thread scheduler, so observers run on the
 * Android UI thread.
 */
package com.calnomex.twod.app.executor

import com.calnomex.twod.domain.executor.MainThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class UiThread : MainThread {
    override fun getScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
