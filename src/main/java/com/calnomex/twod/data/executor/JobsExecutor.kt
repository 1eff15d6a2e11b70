package com.calnomex.twod.data.executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The thread pool behind every background subscription.
 */
class JobsExecutor : Executor by Executors.newFixedThreadPool(3)
