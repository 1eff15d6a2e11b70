package com.calnomex.twod.domain.executor

import io.reactivex.Scheduler

/**
 * Supplies the scheduler for results that must reach the main thread. It may be null.
 */
interface MainThread {
    fun getScheduler(): Scheduler?
}
