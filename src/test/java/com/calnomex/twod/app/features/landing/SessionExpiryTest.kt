package com.calnomex.twod.app.features.landing

import com.calnomex.twod.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionExpiryTest : AppTest() {

    @Test
    fun a401OutsideLoginLogsOutAndOpensLanding() {
        driver.signUp("09770000004")
        // The stand-in no longer knows this session: Home's profile request gets a 401.
        storage.saveAuthToken("expired-session")
        driver.launchToLanding()
        assertTrue(driver.run(8000) { !storage.isLoggedIn })
        driver.waitForText("Log in to play")
        assertTrue(driver.current is LandingActivity)
    }
}
