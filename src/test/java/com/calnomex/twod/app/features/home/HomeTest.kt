/*
 * UI tests for the Home tab, which shows today's results for each round together with the 3D and
 * 4D draws. Tests set results and settings on driver.backend before startHome, and restoreBackend
 * clears them after every test. view looks up ids only inside the fragment held in R.id.container.
 * icon turns a visible ImageView back into one of two drawable ids by comparing constant states.
 * timers counts scheduled Timer threads, which lets tests observe the live-round blinking and the
 * banner slideshow starting and stopping.
 */
package com.calnomex.twod.app.features.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.history.HistoryFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.registerlogin.RegisterLoginActivity
import com.luckkong.twod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class HomeTest : AppTest() {
    /**
     * ISO date string used as the day key for every setResult call.
     */
    private val today = LocalDate.now().toString()

    @After
    fun restoreBackend() {
        // Clears each round's result for today with a false final flag, and reopens the 14:00
        // round that one test closes.
        listOf("am_09_30", "am", "pm_14_00", "pm", "tw").forEach { driver.backend.setResult(today, it, null, false) }
        driver.backend.setSetting("open_pm_14_00", true)
    }

    /** A view of the Home tab (Landing also has a vgHistory). */
    private fun <T : View> view(id: Int): T =
        (driver.current as LandingActivity).supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<T>(id)!!
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Returns null for a hidden icon. first throws if the drawable is neither the live icon nor
     * the done icon.
     */
    private fun icon(id: Int): Int? = view<ImageView>(id).takeIf { it.visibility == View.VISIBLE }?.drawable?.constantState?.let { state ->
        listOf(R.drawable.ic_live, R.drawable.ic_check_circle).first { ContextCompat.getDrawable(driver.current, it)!!.constantState == state }
    }

    /** The Timer threads with a task scheduled (Home's live-round blinking and banner slideshow); idle ones wait untimed. */
    private fun timers() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name.startsWith("Timer-") && it.state != Thread.State.WAITING }

    private fun startHome() {
        driver.launchToLanding()
        // The "9:30 AM" round label appearing is taken as the sign that Home has rendered.
        driver.waitForText("9:30 AM")
    }

    @Test
    fun homeRendersTodaysResultsOfTheRoundsSettingsOpenWithLiveOrDoneIconAndDate() {
        driver.backend.setResult(today, "am_09_30", "45", false)
        // A round with no result and a true final flag is the case that shows "--" with the live
        // icon below.
        driver.backend.setResult(today, "am", null, true)
        driver.backend.setResult(today, "pm", "03", false)
        driver.backend.setResult(today, "tw", "61", false)
        // Closing the 14:00 round setting is what hides clResultTwo further down.
        driver.backend.setSetting("open_pm_14_00", false)
        startHome()
        driver.waitForText("45")

        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)), text(R.id.tvDate))
        assertEquals("45", text(R.id.tvInternetNineThirty))
        assertEquals(R.drawable.ic_check_circle, icon(R.id.ivResultNineThirty))
        assertEquals("--", text(R.id.tvResultM))
        assertEquals(R.drawable.ic_live, icon(R.id.ivResultM))
        assertEquals(View.GONE, view<View>(R.id.clResultTwo).visibility)
        // The evening row shows the result with its set and value figures, grouped with commas.
        assertEquals(listOf("03", "1,234.50", "45,673.12"), listOf(text(R.id.tvResultE), text(R.id.tvSetE), text(R.id.tvValE)))
        assertEquals(R.drawable.ic_check_circle, icon(R.id.ivResultE))
        assertEquals("61", text(R.id.tvResultTW))
        assertEquals(R.drawable.ic_check_circle, icon(R.id.ivResultTW))
        // The current 3D and 4D draws (six days ahead in the stand-in's data) are not drawn yet.
        val draw = LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US))
        // Undrawn 3D and 4D results show one dash per digit, next to their x500 and x5000
        // multipliers.
        assertEquals(listOf(draw, "---", "x500"), listOf(text(R.id.tvDate3d), text(R.id.tvResult3d), text(R.id.tvMultiply3d)))
        assertEquals(R.drawable.ic_live, icon(R.id.ivResult3d))
        assertEquals(listOf(draw, "----", "x5000"), listOf(text(R.id.tvDate4d), text(R.id.tvResult4d), text(R.id.tvMultiply4d)))
        assertEquals(R.drawable.ic_live, icon(R.id.ivResult4d))
    }

    @Test
    fun pullToRefreshShowsAResultTheServerGotMeanwhile() {
        startHome()
        assertEquals("--", text(R.id.tvResultM))
        driver.backend.setResult(today, "am", "57", false)
        driver.run(1000)
        // Setting a result on the backend alone does not reach the screen; a second later the live
        // round still shows "--".
        assertEquals("--", text(R.id.tvResultM))
        driver.pullToRefresh(view<SwipeRefreshLayout>(R.id.srlResult))
        assertTrue(driver.run(5000) { text(R.id.tvResultM) == "57" })
        assertEquals(R.drawable.ic_check_circle, icon(R.id.ivResultM))
    }

    @Test
    fun publishedResultReRendersHomeWithoutRefresh() {
        startHome()
        driver.run(2000)
        // publishResult pushes the change to the running app. A null result turns the evening
        // round back to live, and "68" then shows with the done icon, all without a refresh.
        driver.backend.publishResult("pm", null)
        assertTrue(driver.run(5000) { icon(R.id.ivResultE) == R.drawable.ic_live })
        driver.backend.publishResult("pm", "68")
        assertTrue(driver.run(5000) { text(R.id.tvResultE) == "68" })
        assertEquals(R.drawable.ic_check_circle, icon(R.id.ivResultE))
    }

    @Test
    fun liveRoundsStopBlinkingWhenHomeIsLeftAndBlinkAgainOnReturn() {
        driver.backend.setResult(today, "am_09_30", null, true)
        driver.backend.setResult(today, "tw", null, true)
        startHome()
        assertTrue(driver.run(5000) { icon(R.id.ivResultNineThirty) == R.drawable.ic_live && icon(R.id.ivResultTW) == R.drawable.ic_live })
        // Each of the two live rounds runs one blinking timer, so going to the background should
        // drop the count by exactly two and coming back should restore it.
        val shown = timers()
        driver.background()
        assertTrue(driver.run(2000) { timers() == shown - 2 })
        driver.foreground()
        assertTrue(driver.run(5000) { timers() == shown })
    }

    @Test
    fun bannerCarouselWithDotsOpensTheTappedBannersLink() {
        startHome()
        // Leaving the tab and coming back keeps one slideshow running.
        val shown = timers()
        driver.current.findViewById<View>(R.id.nav_calender)!!.performClick()
        driver.run(1000)
        driver.current.findViewById<View>(R.id.nav_home)!!.performClick()
        driver.run(500)
        assertEquals(shown, timers())
        assertEquals(View.VISIBLE, view<View>(R.id.vgBanner).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.dots).visibility)
        val pager = view<ViewPager2>(R.id.vpgImage)
        // The backend serves two banners. Page 1 is shown, and then its view holder is looked up.
        assertEquals(2, pager.adapter!!.itemCount)
        pager.currentItem = 1
        driver.run(500)
        // ViewPager2 keeps its pages in an internal RecyclerView that is its first child.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        page.findViewById<View>(R.id.iv)!!.performClick()
        driver.run(300) { driver.viewed().isNotEmpty() }
        // driver.viewed records the links the app asked to open.
        assertEquals(listOf("https://example.com/3d"), driver.viewed())
    }

    @Test
    fun guestSeesLoginPanelThatOpensLogin() {
        startHome()
        assertEquals(View.VISIBLE, view<View>(R.id.vgGuest).visibility)
        assertEquals(View.GONE, view<View>(R.id.vgBalance).visibility)
        view<View>(R.id.btnLogin).performClick()
        assertTrue(driver.run(3000) { driver.current is RegisterLoginActivity })
    }

    @Test
    fun loggedInSeesBalanceAndHistoryLinkToTheHistoryTab() {
        driver.signUp("09700000601")
        startHome()
        assertEquals(View.GONE, view<View>(R.id.vgGuest).visibility)
        // A newly signed-up account shows a balance of 10,000 Ks.
        assertTrue(driver.run(5000) { text(R.id.tvBalance) == "10,000 Ks" })
        view<View>(R.id.vgHistory).performClick()
        val landing = driver.current as LandingActivity
        // Home's history link swaps the container to HistoryFragment instead of starting a new
        // screen.
        assertTrue(driver.run(1000) { landing.supportFragmentManager.findFragmentById(R.id.container) is HistoryFragment })
    }

    @Test
    fun tutorialAndHelpLinksOpenTheirAppsAndAMissingLinkDoesNothing() {
        startHome()
        val base = driver.backend.baseUrl()
        view<View>(R.id.btnCashInVideo).performClick()
        driver.run(300)
        // The cash-in video button has no link, so tapping it opens nothing.
        assertEquals(emptyList<String>(), driver.viewed())
        listOf(R.id.btnHowToUseVideo, R.id.btnViber, R.id.btnTelegram).forEach { view<View>(it).performClick() }
        driver.run(300)
        // Compared as a set because the order in which the three links open is not asserted. The
        // how-to link is built from the backend's base URL.
        assertEquals(setOf("$base/static/how-to.png", "viber://chat?number=09100000100", "https://t.me/example"), driver.viewed().toSet())
    }
}
