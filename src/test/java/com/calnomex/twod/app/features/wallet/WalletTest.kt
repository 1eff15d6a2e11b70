/*
 * Exercises the wallet tab of the landing screen for a signed-in user and for a guest. The
 * signed-in test places a bet of 100 through the repository, then checks the profile, the balance
 * and its hide/show toggle. It also checks that the hidden choice survives reopening and is kept
 * in storage, and that the help links and the cash-in, cash-out and history buttons open their
 * targets. openWallet is the common entry: it goes to landing, taps the wallet tab and returns the
 * wallet fragment's view.
 */
package com.calnomex.twod.app.features.wallet

import android.view.View
import android.widget.TextView
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsActivity
import com.calnomex.twod.app.features.registerlogin.RegisterLoginActivity
import com.calnomex.twod.app.features.transaction.TransactionsActivity
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.domain.repository.ApiRepository
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class WalletTest : AppTest() {

    @Test
    fun walletShowsProfileBalanceFromServerWithKeptShowHideLinksAndActions() {
        driver.signUp("0977100021", name = "Wallet User")
        // The server's balance moves after login (a bet of 100): the wallet shows the server's, not the stored one.
        val repository = GlobalContext.get().get<ApiRepository>()
        // Reads the 4D play settings first so the bet carries the draw date they report;
        // blockingFirst makes the bet land before the wallet opens.
        repository.postPlay4d(PlayRequest(repository.getPlay4dSettings().blockingFirst().date, "", listOf(PlayItem("4401", 100)))).blockingFirst()

        var wallet = openWallet()
        assertEquals("Wallet User", wallet.text(R.id.tvName))
        // Only the last three digits of the phone number are shown; the rest are masked.
        assertEquals("*******021", wallet.text(R.id.tvPhone))
        // Waits for the server's figure, which is the sign-up balance less the bet: 10,000 - 100 =
        // 9,900.
        assertTrue(driver.run(5000) { wallet.text(R.id.tvBalance) == "9,900" })
        wallet.requireViewById<View>(R.id.ivHideBalance).performClick()
        assertEquals("****", wallet.text(R.id.tvBalance))

        wallet = openWallet()
        // Waits a second so that a late balance fetch would have had time to overwrite the mask if
        // the hidden choice were not kept.
        driver.run(1000)
        assertEquals("****", wallet.text(R.id.tvBalance))
        // The hide click is stored, so the reopened wallet reads false from storage and keeps the
        // mask.
        assertFalse(GlobalContext.get().get<InternalStorageManager>().getShowBalance())
        wallet.requireViewById<View>(R.id.ivShowBalance).performClick()
        assertEquals("9,900", wallet.text(R.id.tvBalance))

        wallet.requireViewById<View>(R.id.btnHowToUseVideo).performClick()
        wallet.requireViewById<View>(R.id.btnViber).performClick()
        driver.run(300)
        // driver.external holds the intents sent outside the app; comparing sets ignores the order
        // of the two clicks.
        assertEquals(setOf("${driver.backend.baseUrl()}/static/how-to.png", "viber://chat?number=09100000100"),
            driver.external.mapNotNull { it.dataString }.toSet())

        // Cash-in and cash-out open the same screen and are told apart by its TransactionType
        // extra, 1 or 2. Back must return to landing before the next button is tried, because
        // wallet still refers to that landing's view.
        for ((button, type) in listOf(R.id.btnCashIn to 1, R.id.btnCashOut to 2)) {
            wallet.requireViewById<View>(button).performClick()
            assertTrue(driver.run(3000) { driver.current is PaymentMethodsActivity })
            assertEquals(type, driver.current.intent.getIntExtra("TransactionType", 0))
            driver.current.onBackPressed()
            assertTrue(driver.run(3000) { driver.current is LandingActivity })
        }
        wallet.requireViewById<View>(R.id.btnTransactionHistory).performClick()
        assertTrue(driver.run(3000) { driver.current is TransactionsActivity })
    }

    @Test
    fun guestSeesLoginPanelThatOpensLogin() {
        val wallet = openWallet()
        assertEquals(View.GONE, wallet.requireViewById<View>(R.id.vgWallet).visibility)
        // isShown also requires every parent to be visible, so the login panel must really be on
        // screen, not only flagged visible.
        wallet.requireViewById<View>(R.id.btnLogin).let { assertTrue(it.isShown); it.performClick() }
        assertTrue(driver.run(3000) { driver.current is RegisterLoginActivity })
    }

    private fun openWallet(): View {
        driver.launchToLanding()
        driver.current.requireViewById<View>(R.id.nav_wallet).performClick()
        driver.run(500)
        // single() fails the test if the wallet fragment is missing or present more than once.
        return (driver.current as LandingActivity).supportFragmentManager.fragments.filterIsInstance<WalletFragment>().single().requireView()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
}
