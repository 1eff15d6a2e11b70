/*
 * Exposes one RxJava Scheduler through a getter, hiding its concrete type.
 */
package com.calnomex.twod.domain.executor;

import io.reactivex.Scheduler;

public interface BackgroundThread {
    Scheduler getScheduler();
}
