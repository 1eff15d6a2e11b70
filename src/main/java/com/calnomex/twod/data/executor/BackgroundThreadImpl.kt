/*
 * Wraps the injected jobs executor as an RxJava scheduler; each getScheduler call builds a new
 * scheduler over that same executor.
 */
package com.calnomex.twod.data.executor

import com.calnomex.twod.domain.executor.BackgroundThread
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class BackgroundThreadImpl(private val jobsExecutor: JobsExecutor) : BackgroundThread {
    override fun getScheduler(): Scheduler = Schedulers.from(jobsExecutor)
}
