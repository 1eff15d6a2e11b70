package com.calnomex.twod.app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module for the interactors
 */
val interactorModule: Module =
    module {
        // No interactor definitions
    }
