/*
 * Checks the transaction history screen for a signed-up user who has made eleven cash-in requests,
 * the newest of them settled. The list must show the newest first in pages of ten and load the
 * eleventh row when scrolled. Pull-to-refresh must replace the rows with a fresh first page,
 * status colours must follow the state, and a tapped row must open its details. The cashIn helper
 * blocks on each request, so the backend holds all of them before the screen opens.
 */
package com.calnomex.twod.app.features.transaction

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.transaction.details.TransactionDetailsActivity
import com.calnomex.twod.data.model.CashInRequest
import com.calnomex.twod.domain.repository.ApiRepository
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

class TransactionsTest : AppTest() {

    @Test
    fun transactionsListNewestFirstPageOnScrollRefreshAndOpenDetailsWithStatusColour() {
        driver.signUp("0977100061")
        (1..11).forEach { cashIn(1000 * it) }
        // Only the newest request (11,000) is settled, so row 0 reads Approved in green while row
        // 1 (10,000) stays grey.
        driver.backend.settleLatest("0977100061", "Approved")
        driver.launch(Intent(RuntimeEnvironment.getApplication(), TransactionsActivity::class.java))
        val rv = driver.current.requireViewById<RecyclerView>(R.id.rv)
        // Ten rows is one full page; the eleventh request is not loaded until the list is
        // scrolled.
        assertTrue(driver.run(5000) { rv.adapter?.itemCount == 10 })
        // Gives the list time to lay out its children before getChildAt is read.
        driver.run(300)
        assertEquals(listOf("11,000", "KBZ Bank", "Approved"), listOf(R.id.tvAmount, R.id.tvBank, R.id.tvStatus).map { rv.getChildAt(0).text(it) })
        assertEquals("10,000", rv.getChildAt(1).text(R.id.tvAmount))
        assertEquals(color(R.color.green), rv.getChildAt(0).requireViewById<TextView>(R.id.tvStatus).currentTextColor)
        assertEquals(color(R.color.grey), rv.getChildAt(1).requireViewById<TextView>(R.id.tvStatus).currentTextColor)

        rv.scrollToPosition(9)
        // Scrolling to the last loaded row, index 9, loads the next page and brings the count to
        // 11.
        assertTrue(driver.run(5000) { rv.adapter?.itemCount == 11 })

        cashIn(12000)
        driver.backend.settleLatest("0977100061", "Rejected")
        rv.scrollToPosition(0)
        driver.run(300)
        driver.pullToRefresh(driver.current.requireViewById(R.id.srl))
        // A twelfth, rejected request was added before the refresh. The count then returns to 10
        // with 12,000 on top, which shows that refresh replaces the rows instead of appending.
        assertTrue(driver.run(5000) { rv.adapter?.itemCount == 10 && rv.getChildAt(0)?.text(R.id.tvAmount) == "12,000" })
        assertFalse(driver.current.requireViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing)

        rv.getChildAt(0).performClick()
        assertTrue(driver.run(3000) { driver.current is TransactionDetailsActivity })
        val details = driver.current
        // Account number, holder name and reference come from the cashIn request; REF-12000 is
        // built from the amount 12000.
        assertEquals(listOf("KBZ Bank", "100200300", "Tester", "REF-12000", "12,000", "Rejected"),
            listOf(R.id.tvBank, R.id.tvAccountNumber, R.id.tvAccountHolderName, R.id.tvReferenceNumber, R.id.tvAmount, R.id.tvStatus)
                .map { details.requireViewById<TextView>(it).text.toString() })
        assertEquals(color(R.color.red), details.requireViewById<TextView>(R.id.tvStatus).currentTextColor)
        // Only the shape of the date is checked: a two-digit day, a three-letter month, a
        // four-digit year, then hour, minutes and AM or PM.
        assertTrue(details.requireViewById<TextView>(R.id.tvDate).text.matches(Regex("\\d{2} \\w{3} \\d{4}, \\d{1,2}:\\d{2} [AP]M")))
    }

    /**
     * Bypasses the UI by posting through the repository from Koin; blockingFirst waits for the
     * answer so each request exists before the next step.
     */
    private fun cashIn(amount: Int) {
        GlobalContext.get().get<ApiRepository>()
            .postCashIn(CashInRequest("Tester", "100200300", amount.toString(), "1", "REF-$amount", null, null)).blockingFirst()
    }

    /**
     * Resolves a colour resource against the current activity so it can be compared with
     * TextView.currentTextColor.
     */
    private fun color(id: Int) = ContextCompat.getColor(driver.current, id)

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
}
