/*
 * Checks the winners screen reached from home. The home entry is hidden while the display_winner
 * setting is off. The top three are shown apart from a paged list of the rest, and scrolling to
 * the end of that list loads its next page. A refresh keeps the same content, and a shorter list
 * from the backend clears third place and empties the list. Backend settings the test changes are
 * restored in finally blocks, so a failed assertion cannot leave them set for later tests.
 */
package com.calnomex.twod.app.features.winners

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WinnersTest : AppTest() {

    /**
     * Reads a TextView of the current activity; the !! fail the test if the view is absent.
     */
    private fun text(id: Int) = driver.current.findViewById<TextView>(id)!!.text.toString()

    /** The names in the list below the top three, as the list holds them. */
    private fun listed(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).map { i ->
        rv.scrollToPosition(i)
        // scrollToPosition only requests a layout, so each row waits up to 100 ms for its view
        // holder before its name is read.
        driver.run(100) { rv.findViewHolderForAdapterPosition(i) != null }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvName)!!.text.toString()
    }

    @Test
    fun homeOpensWinnersWhenSettingsDisplayThemWithTopThreeAndTheListPagedOnScrollAndRefreshed() {
        try {
            driver.backend.setSetting("display_winner", false)
            driver.launchToLanding()
            assertEquals(View.GONE, driver.current.findViewById<View>(R.id.tvWinners)!!.visibility)
        } finally {
            driver.backend.setSetting("display_winner", true)
        }
        driver.launchToLanding()
        driver.current.findViewById<View>(R.id.tvWinners)!!.performClick()
        assertTrue(driver.run(3000) { driver.current is WinnersActivity })
        driver.waitForText("Aung Aung")
        assertEquals(listOf("Aung Aung", "850,000 Ks"), listOf(text(R.id.tvNameFirst), text(R.id.tvRewardAmountFirst)))
        assertEquals(listOf("Mya Mya", "425,000 Ks"), listOf(text(R.id.tvNameSecond), text(R.id.tvRewardAmountSecond)))
        assertEquals(listOf("Kyaw Kyaw", "170,000 Ks"), listOf(text(R.id.tvNameThird), text(R.id.tvRewardAmountThird)))

        // The first page holds ten winners; reaching the end of the list loads the second through links.next.
        val rv = driver.current.findViewById<RecyclerView>(R.id.rvCommission)!!
        // Nine listed names plus the top three make twelve winners, more than the first page of
        // ten, so the list is complete only after the second page loads.
        val all = listOf("Su Su", "Zaw Zaw", "Hla Hla", "Min Min", "Nandar", "Thura", "Ei Ei", "Ko Ko", "Phyu Phyu")
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        assertTrue(driver.run(5000) { rv.adapter!!.itemCount == 9 })
        assertEquals(all, listed(rv))

        driver.pullToRefresh(driver.current.findViewById<SwipeRefreshLayout>(R.id.srl)!!)
        driver.run(3000)
        // The same nine names after the refresh, not eighteen, show that refresh replaces the
        // loaded pages instead of appending them.
        assertEquals(all, listed(rv))
        assertTrue(!driver.current.findViewById<SwipeRefreshLayout>(R.id.srl)!!.isRefreshing)

        // A refresh that brings only two winners leaves nothing of the longer list.
        driver.backend.setWinnerCount(2)
        try {
            driver.pullToRefresh(driver.current.findViewById<SwipeRefreshLayout>(R.id.srl)!!)
            // With only two winners, third place has no one; the condition waits until its name
            // has been cleared.
            driver.run(3000) { text(R.id.tvNameThird).isEmpty() }
        } finally {
            // A count of -1 lists all winners again.
            driver.backend.setWinnerCount(-1)
        }
        assertEquals(listOf("Mya Mya", "", ""), listOf(text(R.id.tvNameSecond), text(R.id.tvNameThird), text(R.id.tvRewardAmountThird)))
        // No winner is left below the top three, so the list is empty.
        assertEquals(0, rv.adapter!!.itemCount)

        driver.current.findViewById<View>(R.id.ivBack)!!.performClick()
        assertTrue(driver.run(1000) { driver.current is LandingActivity })
    }
}
