package com.calnomex.twod.app.features.splash

import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.storage.InternalStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class SplashTest : AppTest() {

    @Test
    fun startStoresSettingsAndOpensLandingWithHome() {
        driver.launch()
        assertTrue(driver.current is SplashActivity)
        assertTrue(driver.run(8000) { driver.current is LandingActivity })
        val settings = GlobalContext.get().get<InternalStorageManager>().settings
        assertEquals(1, settings?.version_code)
        driver.waitForText("9:30 AM")
    }
}
