/*
 * A UI test for PaymentMethodsActivity in cash-in mode (type 1) and cash-out mode (type 2). open
 * starts from Landing, launches the screen with the type, waits for the two group rows and returns
 * their RecyclerView. logos finds the nested list of method logos inside one group row. The test
 * taps a logo to check which screen it opens and the title that screen shows.
 */
package com.calnomex.twod.app.features.payment_methods

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.cash_in.bank.CashInByBankActivity
import com.calnomex.twod.app.features.cash_in.mobile_money.CashInByMobileMoneyActivity
import com.calnomex.twod.app.features.cash_out.CashOutActivity
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentMethodsTest : AppTest() {

    @Test
    fun methodsGroupedByTypeWithBalanceAndHoursOpenTheMatchingScreen() {
        driver.signUp("0977100031")
        var groups = open(1)
        // The header shows the mode title, the account balance and the operating hours.
        assertEquals(listOf("Cash in", "10,000 Ks", "9:00 AM - 9:00 PM"),
            listOf(R.id.tvTitle, R.id.tvBalance, R.id.tvOperationHour).map { driver.current.requireViewById<TextView>(it).text.toString() })
        // In cash-in mode the first group has one logo and the second has two.
        assertEquals(listOf(1, 2), (0 until 2).map { logos(groups, it).childCount })
        logos(groups, 0).getChildAt(0).performClick()
        assertTrue(driver.run(3000) { driver.current is CashInByBankActivity })
        assertEquals("KBZ Bank", driver.current.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // Back returns to the same PaymentMethodsActivity, so groups still refers to live views.
        driver.current.onBackPressed()
        assertTrue(driver.run(3000) { driver.current is PaymentMethodsActivity })
        // The second logo of the second group opens mobile money cash-in.
        logos(groups, 1).getChildAt(1).performClick()
        assertTrue(driver.run(3000) { driver.current is CashInByMobileMoneyActivity })
        assertEquals("Wave Money", driver.current.requireViewById<TextView>(R.id.tvTitle).text.toString())

        // Starts again from Landing for cash-out mode, replacing groups.
        groups = open(2)
        assertEquals("Cash out", driver.current.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(listOf(1, 1), (0 until 2).map { logos(groups, it).childCount })
        logos(groups, 1).getChildAt(0).performClick()
        assertTrue(driver.run(3000) { driver.current is CashOutActivity })
        // Cash-out gets the method kind through the "paymentType" extra, "Mobile" for the second
        // group.
        assertEquals("Mobile", driver.current.intent.getStringExtra("paymentType"))
        assertEquals("K Pay", driver.current.requireViewById<TextView>(R.id.tvTitle).text.toString())
    }

    private fun open(type: Int): RecyclerView {
        driver.launchToLanding()
        PaymentMethodsActivity.start(driver.current, type)
        assertTrue(driver.run(3000) { driver.current is PaymentMethodsActivity })
        val groups = driver.current.requireViewById<RecyclerView>(R.id.rvPayment)
        // Waits until both group rows are attached. The extra 300 ms below lets their nested logo
        // lists lay out.
        assertTrue(driver.run(5000) { groups.childCount == 2 })
        driver.run(300)
        return groups
    }

    private fun logos(groups: RecyclerView, group: Int) = (groups.getChildAt(group) as ViewGroup).requireViewById<RecyclerView>(R.id.rv)
}
