/*
 * UI tests for LandingActivity: its five-tab bottom navigation, how each tab can be picked, back
 * handling and the popup advert. landing, nav and tab are getters that read driver.current again
 * on every use, so they follow the activity in front. The main test picks tabs by the launch
 * "deeplink" extra, by a NavigationEvent on RxBus, by menu taps and by the vgHistory link, then
 * checks that back returns to Home before a double back exits. The advert test opens the dialog's
 * link and closes it.
 */
package com.calnomex.twod.app.features.landing

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.advertisement.AdvertisementDialogFragment
import com.calnomex.twod.app.features.calender.CalenderFragment
import com.calnomex.twod.app.features.history.HistoryFragment
import com.calnomex.twod.app.features.home.HomeFragment
import com.calnomex.twod.app.features.profile.ProfileFragment
import com.calnomex.twod.app.features.wallet.WalletFragment
import com.calnomex.twod.data.model.NavigationEvent
import com.calnomex.twod.utils.RxBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class LandingTest : AppTest() {

    private val landing get() = driver.current as LandingActivity
    private val nav get() = landing.findViewById<BottomNavigationView>(R.id.navigation)!!
    private fun tab(): Fragment? = landing.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun fiveTabsPickedByDeeplinkNavigationEventAndMenuBackGoesHomeDoubleBackExits() {
        val app = RuntimeEnvironment.getApplication()
        // A "deeplink" extra of 1 opens tab index 1, which is Wallet.
        driver.launch(Intent(app, LandingActivity::class.java).putExtra("deeplink", 1))
        val menu = nav.menu
        assertEquals(listOf("Home", "Wallet", "History", "Calendar", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertTrue(tab() is WalletFragment)
        assertEquals(R.id.nav_wallet, nav.selectedItemId)

        // A NavigationEvent posted on RxBus switches tabs; index 2 is History, whose menu item is
        // nav_2d3d.
        RxBus.get().post(NavigationEvent(2))
        assertTrue(driver.run(1000) { tab() is HistoryFragment })
        assertEquals(R.id.nav_2d3d, nav.selectedItemId)

        nav.findViewById<View>(R.id.nav_calender)!!.performClick()
        driver.run(300)
        assertTrue(tab() is CalenderFragment)
        nav.findViewById<View>(R.id.nav_profile)!!.performClick()
        driver.run(300)
        assertTrue(tab() is ProfileFragment)
        // The vgHistory link on Landing also opens History, here starting from the Profile tab.
        landing.findViewById<View>(R.id.vgHistory)!!.performClick()
        driver.run(300)
        assertTrue(tab() is HistoryFragment)

        // Back from any tab other than Home goes to Home and selects its menu item instead of
        // leaving.
        landing.onBackPressed()
        driver.run(300)
        assertTrue(tab() is HomeFragment)
        assertEquals(R.id.nav_home, nav.selectedItemId)
        // The first back on Home only shows the exit toast; the activity stays open until a second
        // back follows.
        landing.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(landing.isFinishing)
        landing.onBackPressed()
        assertTrue(landing.isFinishing)
    }

    @Test
    fun singleBackOnHomeAfterTheTwoSecondsDoesNotExit() {
        driver.launch(Intent(RuntimeEnvironment.getApplication(), LandingActivity::class.java))
        val activity = landing
        // Two backs separated by a 1500 ms driver run leave the activity open.
        activity.onBackPressed()
        driver.run(1500)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun popupAdvertShowsOnLandingOpensItsLinkAndCloses() {
        driver.launchToLanding()
        driver.run(1000)
        // The advert dialog is attached to Landing under the "Advertisement" tag.
        val ad = landing.supportFragmentManager.findFragmentByTag("Advertisement") as AdvertisementDialogFragment
        val dialog = ad.dialog!!
        assertTrue(dialog.isShowing)
        // The advert's image from the stand-in, not the fallback logo.
        assertTrue(driver.run(5000) { dialog.findViewById<ImageView>(R.id.iv)!!.drawable is BitmapDrawable })

        dialog.findViewById<View>(R.id.iv)!!.performClick()
        driver.run(300) { driver.viewed().isNotEmpty() }
        // Tapping the advert image opens its link.
        assertEquals(listOf("https://example.com/bonus"), driver.viewed())

        dialog.findViewById<View>(R.id.ivClose)!!.performClick()
        driver.run(300)
        assertFalse(dialog.isShowing)
        // Closing the dialog also removes its fragment, not only the window.
        assertNull(landing.supportFragmentManager.findFragmentByTag("Advertisement"))
    }
}
