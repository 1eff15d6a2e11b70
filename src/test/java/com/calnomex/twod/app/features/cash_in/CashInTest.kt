/*
 * Walks a newly signed-up customer through both cash-in methods, from the payment method list to
 * the confirm and result dialogs, and then reads the stored transaction and balance back through
 * the ApiRepository held by Koin. openMethod picks a method by group and logo; group 0 led to the
 * bank screen and group 1 to mobile money, as the checks after each call confirm. The helpers
 * text, click and type act on driver.current, so they follow whichever activity is in front. click
 * runs 300 ms after each tap so that dialogs and field errors exist before the next check.
 */
package com.calnomex.twod.app.features.cash_in

import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.cash_in.bank.CashInByBankActivity
import com.calnomex.twod.app.features.cash_in.mobile_money.CashInByMobileMoneyActivity
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsActivity
import com.calnomex.twod.app.features.wallet.WalletFragment
import com.calnomex.twod.data.model.Transaction
import com.calnomex.twod.domain.repository.ApiRepository
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

class CashInTest : AppTest() {

    @Test
    fun cashInByBankSendsAPendingRequestAndLandsOnWallet() {
        driver.signUp("0977100041")
        openMethod(group = 0, logo = 0)
        assertTrue(driver.current is CashInByBankActivity)
        // The screen shows the receiving account, its holder and the amount range allowed for this
        // method.
        assertEquals(listOf("0123456789", "Lottery Co", "Amount (1,000 - 1,000,000 Ks)"),
            listOf(R.id.tvAccountNumber, R.id.tvHolderName, R.id.tvAmountLabel).map { text(it) })
        type(R.id.edtAmount to "5000", R.id.edtBankAccount to "111222333", R.id.edtHolderName to "Tester", R.id.edtReferenceNumber to "REF-77")
        click(R.id.tvConfirm)
        confirmCorrect()
        driver.waitForText("Cash-in request of 5000 received. It is pending.")
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertLandsOnWallet()

        val t = transactions().single()
        // The request is stored with the typed account, holder and reference and the status
        // "Pending".
        assertEquals(listOf("cash_in", "KBZ Bank", "111222333", "Tester", "REF-77", "Pending"), listOf(t.type, t.bank, t.account_no, t.account_name, t.ref, t.status))
        assertEquals(5000L, t.amount)
        // The balance stays at the sign-up amount of 10,000, so a pending cash-in of 5000 credits
        // nothing yet.
        assertEquals(10000, GlobalContext.get().get<ApiRepository>().getProfile().blockingFirst().customer?.balance)
    }

    @Test
    fun cashInByMobileMoneyCopiesAccountShowsSampleTakesTimeAndChecksFields() {
        driver.signUp("0977100042")
        openMethod(group = 1, logo = 0)
        assertTrue(driver.current is CashInByMobileMoneyActivity)
        assertEquals("Lottery Co", text(R.id.tvHolderName))

        click(R.id.tvAccountNumber)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // Tapping the account number copies it to the system clipboard, where the test reads it
        // back.
        assertEquals("09100000300", clipboard.primaryClip!!.getItemAt(0).text.toString())
        driver.waitForText("Copied")
        driver.dialog()!!.dismiss()

        click(R.id.tvSampleImage)
        driver.waitForText("Sample")
        driver.recreate()  // a rotation keeps the sample open
        driver.waitForText("Sample")
        driver.dialog()!!.requireViewById<View>(R.id.ivClose).performClick()
        driver.run(300)

        // Below the method's minimum, with the other fields empty: every field is flagged and nothing is asked or sent.
        type(R.id.edtAmount to "500")
        click(R.id.tvConfirm)
        // All five fields are flagged in one pass, in this order, and the confirm dialog never
        // opens.
        assertEquals(listOf("Invalid Amount!", "Invalid Bank Account!", "Invalid Holder Name!", "Invalid Time!", "Invalid Reference Number!"),
            listOf(R.id.edtAmount, R.id.edtAccountNumber, R.id.edtHolderName, R.id.tvTime, R.id.edtReferenceNumber).map {
                driver.current.requireViewById<TextView>(it).error?.toString()
            })
        assertNull(driver.dialog())

        click(R.id.tvTime)
        driver.run(300)
        (driver.dialog() as TimePickerDialog).apply { updateTime(14, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picked time is shown as two-digit hours and minutes, so 14 and 5 become "14:05".
        assertEquals("14:05", text(R.id.tvTime))
        type(R.id.edtAmount to "600000", R.id.edtAccountNumber to "09777000111", R.id.edtHolderName to "Tester", R.id.edtReferenceNumber to "TX-9")
        click(R.id.tvConfirm)
        // 600000 is also refused, so this method's upper limit lies below it, while 2000 passes.
        assertEquals("Invalid Amount!", driver.current.requireViewById<EditText>(R.id.edtAmount).error?.toString())
        assertNull(driver.dialog())
        type(R.id.edtAmount to "2000")
        click(R.id.tvConfirm)
        confirmCorrect()
        driver.waitForText("received. It is pending.")
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertLandsOnWallet()

        val t = transactions().single()
        // The time is stored exactly as the picker showed it.
        assertEquals(listOf("K Pay", "09777000111", "14:05", "TX-9", "Pending"), listOf(t.bank, t.account_no, t.time, t.ref, t.status))
        assertEquals(2000L, t.amount)
    }

    private fun openMethod(group: Int, logo: Int) {
        driver.launchToLanding()
        // The activity is started directly from the current one instead of through a tap on
        // Landing.
        PaymentMethodsActivity.start(driver.current, 1)
        assertTrue(driver.run(3000) { driver.current is PaymentMethodsActivity })
        val groups = driver.current.requireViewById<RecyclerView>(R.id.rvPayment)
        assertTrue(driver.run(5000) { groups.childCount == 2 })
        // The extra run lets each group's inner list lay out its logos; getChildAt on an unlaid
        // list returns null and the click would throw.
        driver.run(300)
        (groups.getChildAt(group) as ViewGroup).requireViewById<RecyclerView>(R.id.rv).getChildAt(logo).performClick()
        driver.run(1000)
    }

    private fun confirmCorrect() {
        driver.waitForText("Is the information correct?")
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun assertLandsOnWallet() {
        assertTrue(driver.run(3000) { driver.current is LandingActivity })
        driver.run(500)
        val landing = driver.current as LandingActivity
        assertEquals(R.id.nav_wallet, landing.requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation).selectedItemId)
        // Exactly one WalletFragment must be attached and visible, so Landing must not stack a
        // second one.
        assertTrue(landing.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().single().isVisible)
    }

    /**
     * Reads every transaction through the repository with the "all" filter, as the signed-in
     * customer.
     */
    private fun transactions(): List<Transaction> = GlobalContext.get().get<ApiRepository>().getTransaction("all").blockingFirst().data

    private fun text(id: Int) = driver.current.requireViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        driver.current.requireViewById<View>(id).performClick()
        driver.run(300)
    }

    /**
     * setText fills the fields directly, without key events.
     */
    private fun type(vararg fields: Pair<Int, String>) = fields.forEach { (id, value) -> driver.current.requireViewById<EditText>(id).setText(value) }
}
