package com.calnomex.twod.app.features.landing

import com.calnomex.twod.AppTest
import com.calnomex.twod.data.storage.InternalStorageManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class SessionExpiryTest : AppTest() {

    @Test
    fun a401OutsideLoginLogsOutAndOpensLanding() {
        driver.signUp("09770000004")
        val storage = GlobalContext.get().get<InternalStorageManager>()
        // The stand-in no longer knows this session: Home's profile request gets a 401.
        storage.saveAuthToken("expired-session")
        driver.launch()
        assertTrue(driver.run(8000) { driver.current is LandingActivity })
        assertTrue(driver.run(8000) { !storage.isLoggedIn })
        driver.waitForText("Log in to play")
        assertTrue(driver.current is LandingActivity)
    }
}
