/*
 * UI tests for the History tab, run through the shared driver from AppTest. Each test either signs
 * up or stays a guest, and places bets directly through the ApiRepository taken from Koin so the
 * backend has rows to return. It then opens History from Landing's bottom navigation and reads the
 * per-type RecyclerViews. openHistory finds the HistoryFragment, list finds the child
 * HistoryByTypeFragment for one tab label, and bet returns the transaction number parsed from the
 * server's reply so rows can be matched to bets. The details test publishes a 3D result and clears
 * it in finally, so later tests see an undrawn 3D round.
 */
package com.calnomex.twod.app.features.history

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.history.details.HistoryDetailsActivity
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.registerlogin.RegisterLoginActivity
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.domain.repository.ApiRepository
import com.google.android.material.tabs.TabLayout
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class HistoryTest : AppTest() {

    @Test
    fun typeTabsListBetsNewestFirstPageOnScrollAndRefresh() {
        driver.signUp("0977100001")
        // Places eleven separate 4D bets, one number each, and keeps their transaction numbers in
        // placing order, so placed.last() is the newest. "%02d" pads the index, which turns 1 into
        // the number 4101.
        val placed = (1..11).map { bet("4D", "41%02d".format(it)) }
        val repository = GlobalContext.get().get<ApiRepository>()
        // Reads the current draw date of the "am" 2D round and posts one 2D bet on it, so the 2D
        // tab holds exactly one entry.
        val noon = repository.getPlay2dSettings("am").blockingFirst().date
        assertEquals(200, repository.postPlay2d(PlayRequest(noon, "am", listOf(PlayItem("63", 100)))).blockingFirst().status)
        val history = openHistory()
        val tl = history.requireView().requireViewById<TabLayout>(R.id.tl)
        // The tab order fixes the indexes used below: getTabAt(1) is 3D and getTabAt(2) is 4D.
        assertEquals(listOf("2D", "3D", "4D", "TW", "Commissions"), (0 until tl.tabCount).map { tl.getTabAt(it)!!.text.toString() })
        val twoD = list(history, "2D")
        assertTrue(driver.run(5000) { twoD.childCount == 1 })
        // The single "am" 2D bet is labelled with the 12:01 PM section.
        assertTrue(twoD.getChildAt(0).text(R.id.tvDate).endsWith(" 12:01 PM Section"))
        tl.getTabAt(2)!!.select()
        val rv = list(history, "4D")
        // Only ten of the eleven bets arrive in the first load, so the list is paged.
        assertTrue(driver.run(5000) { rv.adapter?.itemCount == 10 })
        // Gives the list time to lay out and bind its rows before children are read.
        driver.run(300)
        val row = rv.getChildAt(0)
        // The 4D draw is expected six days after today, written "dd MMM" in the US locale.
        val drawDay = LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("dd MMM", Locale.US))
        assertEquals("#${placed.last()}", row.text(R.id.tvTransactionNo))
        assertEquals("$drawDay 4D", row.text(R.id.tvDate))
        // One 4D row shows one number, the "5000 (R-50)" multiplier, the 100 stake, no cash back
        // and "-" for a reward that has not been drawn.
        assertEquals(listOf("1", "5000 (R-50)", "100", "0", "-"),
            listOf(R.id.tvQty, R.id.tvMultiply, R.id.tvAmount, R.id.tvCashBack, R.id.tvRewardAmount).map { row.text(it) })
        // The second row is the bet placed just before the newest, so rows run newest first.
        assertEquals("#${placed[placed.size - 2]}", rv.getChildAt(1).text(R.id.tvTransactionNo))

        // Scrolling to the last loaded row (index 9) fetches the next page, which holds only the
        // eleventh bet.
        rv.scrollToPosition(9)
        assertTrue(driver.run(5000) { rv.adapter?.itemCount == 11 })

        // This bet is made after the list loaded, so it cannot appear until the refresh below.
        val newest = bet("4D", "4112")
        rv.scrollToPosition(0)
        driver.run(300)
        driver.pullToRefresh(rv.parent as SwipeRefreshLayout)
        // A refresh reloads only the first page, so the count drops back from 11 to 10 and the new
        // transaction heads the list.
        assertTrue(driver.run(5000) { rv.adapter?.itemCount == 10 && rv.getChildAt(0)?.text(R.id.tvTransactionNo) == "#$newest" })
        assertFalse((rv.parent as SwipeRefreshLayout).isRefreshing)
    }

    @Test
    fun detailsShowEachNumberWithAmountAndRewardWonOnesInGreen() {
        driver.signUp("0977100002")
        // One 3D ticket with three numbers at 100 each. Publishing "135" makes 135 a straight win
        // (50,000) and 531, which has the same digits, an "(R)" win (1,000). 246 wins nothing, so
        // the row's reward is 51,000.
        val no = bet("3D", "135", "531", "246")
        driver.backend.publishResult("3d", "135")
        try {
            val history = openHistory()
            history.requireView().requireViewById<TabLayout>(R.id.tl).getTabAt(1)!!.select()
            val rv = list(history, "3D")
            assertTrue(driver.run(5000) { rv.childCount == 1 })
            assertEquals("51,000", rv.getChildAt(0).text(R.id.tvRewardAmount))
            rv.getChildAt(0).requireViewById<View>(R.id.btnDetails).performClick()
            // Tapping Details opens HistoryDetailsActivity, which lists every number of the
            // ticket.
            assertTrue(driver.run(3000) { driver.current is HistoryDetailsActivity })
            val numbers = driver.current.requireViewById<RecyclerView>(R.id.rvCommission)
            assertTrue(driver.run(5000) { numbers.childCount == 3 })
            assertEquals("#$no", driver.current.requireViewById<TextView>(R.id.tvTitle).text.toString())
            val green = ContextCompat.getColor(driver.current, R.color.green)
            val grey = ContextCompat.getColor(driver.current, R.color.grey)
            val rows = (0 until 3).map { numbers.getChildAt(it) }.map {
                Triple(it.text(R.id.tvNumber), it.text(R.id.tvAmount), it.requireViewById<TextView>(R.id.tvRewardAmount))
            }
            assertEquals(listOf("135", "531", "246"), rows.map { it.first })
            assertEquals(listOf("100", "100", "100"), rows.map { it.second })
            assertEquals(listOf("50,000", "1,000 (R)", "0"), rows.map { it.third.text.toString() })
            // Winning amounts use the green color and the losing one uses grey.
            assertEquals(listOf(green, green, grey), rows.map { it.third.currentTextColor })
        } finally {
            // Clears the 3D result even when an assertion fails, so other tests start without a
            // drawn 3D number.
            driver.backend.publishResult("3d", null)
        }
    }

    @Test
    fun guestSeesLoginPanelThatOpensLogin() {
        val history = openHistory()
        // A guest gets no user panel, only the login button.
        assertEquals(View.GONE, history.requireView().requireViewById<View>(R.id.vgUser).visibility)
        history.requireView().requireViewById<View>(R.id.btnLogin).let { assertTrue(it.isShown); it.performClick() }
        assertTrue(driver.run(3000) { driver.current is RegisterLoginActivity })
    }

    /**
     * The nav_2d3d item selects the History tab. single() fails unless exactly one HistoryFragment
     * is attached after the 500 ms wait.
     */
    private fun openHistory(): HistoryFragment {
        driver.launchToLanding()
        driver.current.requireViewById<View>(R.id.nav_2d3d).performClick()
        driver.run(500)
        return (driver.current as LandingActivity).supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    }

    /**
     * Matches the child fragment whose ARG_TYPE equals the tab label. single fails when none
     * matches, so a tab must have been selected before its list is looked up, as at the 4D tab.
     */
    private fun list(history: HistoryFragment, type: String): RecyclerView =
        history.childFragmentManager.fragments.filterIsInstance<HistoryByTypeFragment>()
            .single { it.arguments?.getString(HistoryByTypeFragment.ARG_TYPE) == type }.requireView().requireViewById(R.id.rvHistory)

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** Places a 3D or 4D bet of 100 per number through the app's repository; returns its transaction no. */
    private fun bet(type: String, vararg numbers: String): String {
        // Uses the draw date of the current 3D or 4D draw and a blank round. The server message is
        // the assertion text when the status is not 200. The returned value is the first match of
        // the type followed by digits in that message.
        val repository = GlobalContext.get().get<ApiRepository>()
        val date = (if (type == "3D") repository.getPlay3dSettings() else repository.getPlay4dSettings()).blockingFirst().date
        val request = PlayRequest(date, "", numbers.map { PlayItem(it, 100) })
        val result = (if (type == "3D") repository.postPlay3d(request) else repository.postPlay4d(request)).blockingFirst()
        assertEquals(result.message, 200, result.status)
        return Regex("$type\\d+").find(result.message!!)!!.value
    }
}
