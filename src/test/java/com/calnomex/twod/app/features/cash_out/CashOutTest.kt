/*
 * Checks cash-out for a newly signed-up customer with a balance of 10,000: the amount check
 * against that balance, the password dialog's own check and the server's refusal of a wrong
 * password. openCashOut reaches CashOutActivity through the first logo of the first group;
 * confirmAndAskPassword answers the confirm dialog and hands back the password dialog's view. Each
 * refusal is checked by reading the transactions and balance back through the repository, which
 * must stay unchanged.
 */
package com.calnomex.twod.app.features.cash_out

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsActivity
import com.calnomex.twod.data.model.Transaction
import com.calnomex.twod.domain.repository.ApiRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast

class CashOutTest : AppTest() {

    @Test
    fun cashOutWithinLimitsAndBalanceAsksPasswordSendsRequestAndLandsOnWallet() {
        driver.signUp("0977100051")
        openCashOut()
        // Over the balance (10,000) though within the method's maximum: refused before anything is asked.
        type(R.id.edtAmount to "20000", R.id.edtAccountNumber to "555666777", R.id.edtHolderName to "Tester")
        click(R.id.tvConfirm)
        // The amount error comes before any dialog, so the balance check runs in the form itself.
        assertEquals("Invalid Amount!", driver.current.requireViewById<EditText>(R.id.edtAmount).error?.toString())
        assertNull(driver.dialog())

        type(R.id.edtAmount to "3000")
        click(R.id.tvConfirm)
        val password = confirmAndAskPassword()
        password.requireViewById<EditText>(R.id.edtPassword).setText("12345")
        password.requireViewById<View>(R.id.btnVerifyOTP).performClick()
        // This password is refused inside the dialog, and no transaction exists, so no request was
        // sent.
        assertEquals("Invalid Password!", password.requireViewById<EditText>(R.id.edtPassword).error?.toString())
        assertTrue(transactions().isEmpty())

        // This is the password driver.signUp registers, the same one CommissionTest uses to log
        // back in.
        password.requireViewById<EditText>(R.id.edtPassword).setText("secret1")
        password.requireViewById<View>(R.id.btnVerifyOTP).performClick()
        driver.waitForText("Cash-out request of 3000 received. It is pending.")
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(driver.run(3000) { driver.current is LandingActivity })
        driver.run(500)
        assertEquals(R.id.nav_wallet, driver.current.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId)

        val t = transactions().single()
        assertEquals(listOf("cash_out", "KBZ Bank", "555666777", "Tester", "Pending"), listOf(t.type, t.bank, t.account_no, t.account_name, t.status))
        assertEquals(3000L, t.amount)
    }

    @Test
    fun wrongPasswordIsRefusedByTheServerAndNothingIsRequested() {
        driver.signUp("0977100052")
        openCashOut()
        type(R.id.edtAmount to "3000", R.id.edtAccountNumber to "555666777", R.id.edtHolderName to "Tester")
        click(R.id.tvConfirm)
        val password = confirmAndAskPassword()
        // This password passes the dialog's own check, so the refusal that follows comes from the
        // server.
        password.requireViewById<EditText>(R.id.edtPassword).setText("wrong-password")
        password.requireViewById<View>(R.id.btnVerifyOTP).performClick()
        // The app reports every cash-out failure with its generic message (ApiRepositoryImpl.postCashOut).
        assertTrue(driver.run(5000) { ShadowToast.getTextOfLatestToast() == "Something went wrong!" })
        // The password dialog stays open after the refusal, and the balance stays at 10,000.
        assertTrue(password.isShown)
        assertTrue(transactions().isEmpty())
        assertEquals(10000, GlobalContext.get().get<ApiRepository>().getProfile().blockingFirst().customer?.balance)
    }

    private fun openCashOut() {
        driver.launchToLanding()
        // With 2 instead of CashInTest's 1, the first logo of the first group leads to
        // CashOutActivity.
        PaymentMethodsActivity.start(driver.current, 2)
        assertTrue(driver.run(3000) { driver.current is PaymentMethodsActivity })
        val groups = driver.current.requireViewById<RecyclerView>(R.id.rvPayment)
        assertTrue(driver.run(5000) { groups.childCount == 2 })
        driver.run(300)
        (groups.getChildAt(0) as ViewGroup).requireViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        assertTrue(driver.run(3000) { driver.current is CashOutActivity })
    }

    /** Answers "Correct" to the confirm dialog; returns the password dialog's view. */
    private fun confirmAndAskPassword(): View {
        driver.waitForText("Is the information correct?")
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitForText("Enter your password")
        // The dialog's decor view holds its content, so the password field and button are found by
        // id inside it.
        return driver.dialog()!!.window!!.decorView
    }

    private fun transactions(): List<Transaction> = GlobalContext.get().get<ApiRepository>().getTransaction("all").blockingFirst().data

    private fun click(id: Int) {
        driver.current.requireViewById<View>(id).performClick()
        driver.run(300)
    }

    private fun type(vararg fields: Pair<Int, String>) = fields.forEach { (id, value) -> driver.current.requireViewById<EditText>(id).setText(value) }
}
