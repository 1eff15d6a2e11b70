/*
 * Drives the app from launch through its splash screen against a backend whose settings and
 * reachability the tests control. It covers a normal start that stores the fetched settings and
 * reaches landing, and an optional update whose skip continues. It also covers a forced update
 * whose buttons open outside links and finish the splash, and an unreachable backend whose retry
 * succeeds once it answers again. Each test changes backend settings before driver.launch, and
 * restoreBackend puts them back after every test.
 */
package com.calnomex.twod.app.features.splash

import android.view.View
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.storage.InternalStorageManager
import com.luckkong.twod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class SplashTest : AppTest() {

    @After
    fun restoreBackend() {
        // Runs after each test, passed or failed, so an offline backend or a raised version cannot
        // leak into the next test; the values match what
        // startStoresSettingsAndOpensLandingWithHome expects, such as version_code 1.
        driver.backend.setOffline(false)
        mapOf("version_code" to 1, "force_update" to false, "apk_url" to null, "playstore_url" to null)
            .forEach { (k, v) -> driver.backend.setSetting(k, v) }
    }

    /**
     * Looks up a view in the dialog shown now; the !! make a missing dialog or button fail the
     * test at once instead of handing null to an assertion.
     */
    private fun updateButton(id: Int): View = driver.dialog()!!.findViewById<View>(id)!!

    @Test
    fun startStoresSettingsAndOpensLandingWithHome() {
        driver.launch()
        assertTrue(driver.current is SplashActivity)
        // The result of run is asserted, so not reaching landing within 8000 ms fails the test.
        assertTrue(driver.run(8000) { driver.current is LandingActivity })
        val settings = GlobalContext.get().get<InternalStorageManager>().settings
        assertEquals(1, settings?.version_code)
        driver.waitForText("9:30 AM")
    }

    @Test
    fun newerVersionShowsUpdateDialogWhoseSkipOpensLanding() {
        // With version_code 2 and force_update left false by restoreBackend, the dialog offers
        // update, skip and close but hides download.
        driver.backend.setSetting("version_code", 2)
        driver.backend.setSetting("playstore_url", "https://play.example/app")
        driver.launch()
        driver.waitForText("A new version is ready.")
        assertTrue(driver.current is SplashActivity)
        assertEquals(View.VISIBLE, updateButton(R.id.btnUpdate).visibility)
        assertEquals(View.GONE, updateButton(R.id.btnDownload).visibility)
        assertEquals(View.VISIBLE, updateButton(R.id.ivClose).visibility)
        updateButton(R.id.btnSkip).performClick()
        assertTrue(driver.run(3000) { driver.current is LandingActivity })
    }

    @Test
    fun forcedUpdateOffersOnlyUpdateAndDownloadWhichOpenTheirLinks() {
        driver.backend.setSetting("version_code", 2)
        driver.backend.setSetting("force_update", true)
        driver.backend.setSetting("apk_url", "https://download.example/app.apk")
        driver.backend.setSetting("playstore_url", "https://play.example/app")
        driver.launch()
        driver.waitForText("A new version is ready.")
        assertEquals(View.GONE, updateButton(R.id.btnSkip).visibility)
        assertEquals(View.GONE, updateButton(R.id.ivClose).visibility)
        assertEquals(View.VISIBLE, updateButton(R.id.btnDownload).visibility)
        // The splash is kept before the click because its isFinishing must be read on that
        // activity even after driver.current has moved on.
        val splash = driver.current
        updateButton(R.id.btnDownload).performClick()
        // Waits up to 500 ms for an outside intent; the next two assertions check the result
        // exactly.
        driver.run(500) { driver.viewed().isNotEmpty() }
        assertTrue(splash.isFinishing)
        assertEquals(listOf("https://download.example/app.apk"), driver.viewed())

        // Clears the recorded outside intents so the second half sees only the update button's
        // link.
        driver.external.clear()
        driver.launch()
        driver.waitForText("A new version is ready.")
        updateButton(R.id.btnUpdate).performClick()
        driver.run(500) { driver.viewed().isNotEmpty() }
        assertEquals(listOf("https://play.example/app"), driver.viewed())
    }

    @Test
    fun backendDownShowsNetworkErrorWhoseRetryTriesAgain() {
        driver.backend.setOffline(true)
        driver.launch()
        driver.waitForText("Network error.")
        // Here run is expected to time out and give false, since landing must not open while the
        // backend is down.
        assertFalse(driver.run(1000) { driver.current is LandingActivity })
        driver.backend.setOffline(false)
        // The backend is back online before the dialog's positive button is pressed, so the
        // retried fetch can succeed.
        driver.dialog()!!.findViewById<View>(android.R.id.button1)!!.performClick()
        assertTrue(driver.run(8000) { driver.current is LandingActivity })
    }
}
