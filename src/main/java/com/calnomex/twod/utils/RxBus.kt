/*
 * Lazily creates one shared Bus, with a synchronized get() so concurrent first calls receive the
 * same instance.
 */
package com.calnomex.twod.utils

import com.hwangjr.rxbus.Bus

object RxBus {
    private var sBus: Bus? = null
    @Synchronized
    fun get(): Bus {
        if (sBus == null) {
            sBus = Bus()
        }
        return sBus!!
    }
}
