/*
 * Builds a referral pair through repository calls, places eleven 4D bets as the friend and logs
 * the referrer back in, then checks the Commission tab of History. The list first loads ten rows
 * and loads the eleventh when scrolled to the end; its newest row opens CommissionDetailsActivity
 * with a per-number breakdown. All numbers follow from the bets: each bet is 400 in two numbers at
 * 5%, so its commission is 20.
 */
package com.calnomex.twod.app.features.commission

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.commission.details.CommissionDetailsActivity
import com.calnomex.twod.app.features.history.HistoryFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.model.LoginRequest
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.domain.repository.ApiRepository
import com.google.android.material.tabs.TabLayout
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class CommissionTest : AppTest() {

    @Test
    fun referrerSeesCommissionsOfFriendsBetsPagedAndTheirDetails() {
        val referrer = driver.signUp("0977100011", name = "Referrer").customer!!
        // The friend signs up with the referrer's code, and the repository calls that follow run
        // as the friend until the referrer logs in again.
        driver.signUp("0977100012", name = "Friend B", friendCode = referrer.referral_code)
        val repository = GlobalContext.get().get<ApiRepository>()
        val date = repository.getPlay4dSettings().blockingFirst().date
        val placed = (1..11).map {
            // Each bet stakes 100 on "42" plus a zero-padded counter, so the last one is "4211",
            // and 300 on "4300": 2 numbers and 400 in all.
            val result = repository.postPlay4d(PlayRequest(date, "", listOf(PlayItem("42%02d".format(it), 100), PlayItem("4300", 300)))).blockingFirst()
            // The transaction number is cut from the success message as "4D" followed by digits.
            Regex("4D\\d+").find(result.message!!)!!.value
        }
        // Logging in as the referrer makes the app show the referrer's commissions.
        repository.postLogin(LoginRequest("0977100011", "secret1", null)).blockingFirst()

        driver.launchToLanding()
        driver.current.requireViewById<View>(R.id.nav_2d3d).performClick()
        driver.run(500)
        val history = (driver.current as LandingActivity).supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        history.requireView().requireViewById<TabLayout>(R.id.tl).getTabAt(4)!!.select()
        val rv = history.childFragmentManager.fragments.filterIsInstance<CommissionFragment>().single()
            .requireView().requireViewById<RecyclerView>(R.id.rvCommission)
        // The first page holds ten of the eleven bets, newest first.
        assertTrue(driver.run(5000) { rv.adapter?.itemCount == 10 })
        driver.run(300)
        val row = rv.getChildAt(0)
        // 400 at 5% gives 20, shown for the bet placed last.
        assertEquals(listOf(placed.last(), "Friend B", "2", "400", "5%", "20"),
            listOf(R.id.tvTransactionNo, R.id.tvCustomerName, R.id.tvQty, R.id.tvAmount, R.id.tvPercentage, R.id.tvCommissionAmount).map { row.text(it) })
        assertTrue(row.text(R.id.tvDate).endsWith(" 4D"))

        rv.scrollToPosition(9)
        // Scrolling to the tenth row makes the list load the eleventh.
        assertTrue(driver.run(5000) { rv.adapter?.itemCount == 11 })

        rv.scrollToPosition(0)
        driver.run(300)
        rv.getChildAt(0).performClick()
        assertTrue(driver.run(3000) { driver.current is CommissionDetailsActivity })
        driver.run(500)
        val details = driver.current
        assertEquals("#${placed.last()}", details.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Friend B", details.requireViewById<TextView>(R.id.tvCustomerName).text.toString())
        assertEquals("20", details.requireViewById<TextView>(R.id.tvCommissionAmount).text.toString())
        val numbers = details.requireViewById<RecyclerView>(R.id.rvCommission)
        assertEquals(2, numbers.childCount)
        // The per-number commission is 5% of each stake: 100 gives 5 and 300 gives 15, together
        // the row's 20.
        assertEquals(listOf("4211", "100", "5"), numbers.getChildAt(0).let { r -> listOf(R.id.tvNumber, R.id.tvAmount, R.id.tvCommissionAmount).map { r.text(it) } })
        assertEquals(listOf("4300", "300", "15"), numbers.getChildAt(1).let { r -> listOf(R.id.tvNumber, R.id.tvAmount, R.id.tvCommissionAmount).map { r.text(it) } })
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
}
