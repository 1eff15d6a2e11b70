package com.calnomex.twod.app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module for the mappers
 */
val mapperModule: Module =
    module {
        // No mapper definitions
    }
