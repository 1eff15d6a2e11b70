/*
 * UI tests for 2D betting: from Home's bet buttons to the number board, the round picker, the
 * confirmation list and refusals from the server. home signs up and waits for Landing, and board
 * waits until Play2dActivity has filled in its date. cell scrolls rv2DNumber to the adapter
 * position equal to the number. tvBetting opens Play2dConfirmationActivity, whose rows are read
 * with rows and clicked with row. Dialogs are AlertDialogs read through driver.dialog(). Tests
 * that call forceClose reopen the rounds in finally, so later tests find them open.
 */
package com.calnomex.twod.app.features.play2d

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.AppTest
import com.calnomex.twod.api
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsActivity
import com.calnomex.twod.app.features.play2d.confirmation.Play2dConfirmationActivity
import com.calnomex.twod.app.features.registerlogin.RegisterLoginActivity
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.domain.repository.ApiRepository
import com.calnomex.twod.find
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class Play2dTest : AppTest() {

    @Test
    fun betButtonsOpenTheBoardOfTheirRound() {
        home("0971000001")
        tap(R.id.btnBetNineThirty)
        board()
        // The round label ends with " - ".
        assertEquals("9:30 AM - ", text(R.id.tvRound2D))
        assertEquals("Play 2D", text(R.id.tvTitle))
        assertEquals("Closes at 9:25 AM", text(R.id.tvCloseTime))
        assertEquals("Pays x80", text(R.id.tvMultiply))
        assertEquals("Balance: 10,000 Ks", text(R.id.tvBalance))

        tap(R.id.ivBack)
        tap(R.id.btnBetTW)
        board()
        assertEquals("Play TW", text(R.id.tvTitle))
        assertEquals("TW - ", text(R.id.tvRound2D))
        assertEquals("Pays x90", text(R.id.tvMultiply))
        cell(45).performClick()  // its reverse 54 is blocked for TW
        // The reverse option stays hidden for 45 on TW, but picking 54 on its own still adds one
        // number.
        assertFalse(driver.find<View>(R.id.llRound).isShown)
        cell(54).performClick()
        assertEquals("1", text(R.id.tvQty))
    }

    @Test
    fun closedRoundListsThePlayableOnesOrSaysClosed() {
        driver.launch()
        check(driver.run(10000) { driver.current is LandingActivity })
        tap(R.id.btnBetNineThirty)
        // A guest tapping a bet button is sent to login.
        assertTrue(driver.run(3000) { driver.current is RegisterLoginActivity })
        driver.current.onBackPressed()
        check(driver.run(3000) { driver.current is LandingActivity })

        driver.signUp("0971000002")
        try {
            driver.backend.forceClose("am_09_30", true)
            tap(R.id.btnBetNineThirty)
            driver.run(3000) { sections().size == 3 }
            // With the 9:30 round closed, the bet button lists the rounds still open. Picking the
            // first opens the board for 12:01 PM.
            assertEquals(listOf("12:01 PM", "2:00 PM", "4:30 PM"), sections())
            sectionList().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvSection)!!.performClick()
            board()
            assertEquals("12:01 PM - ", text(R.id.tvRound2D))
            tap(R.id.ivBack)

            driver.backend.forceClose("tw", true)
            tap(R.id.btnBetTW)
            // When TW is closed there is no other round to offer, so only a "Closed" dialog
            // appears.
            assertTrue(driver.run(3000) { driver.dialog()?.findViewById<TextView>(R.id.tvTitle)?.text == "Closed" })
            assertFalse(sectionList().isShown)
        } finally {
            driver.backend.forceClose("am_09_30", false)
            driver.backend.forceClose("tw", false)
        }
    }

    @Test
    fun boardSelectsNumbersAndSetsTheStake() {
        home("0971000003")
        tap(R.id.btnBetM)
        board()
        cell(0).performClick()  // blocked
        assertEquals("0", text(R.id.tvQty))
        cell(12).performClick()
        assertTrue(driver.find<View>(R.id.llRound).isShown)
        // Picking 12 offers its reverse. Accepting adds 21 (qty 2), and tapping 12 again removes
        // only 12 (qty 1).
        assertEquals("Also bet the reverse of 12", text(R.id.tvRound))
        tap(R.id.tvRound)
        assertEquals("2", text(R.id.tvQty))
        cell(12).performClick()
        assertEquals("1", text(R.id.tvQty))

        tap(R.id.tvLuckyNumber)
        val lucky = GlobalContext.get().get<InternalStorageManager>().getLuckyNumbers()!!
        // The lucky numbers shown come from InternalStorageManager.
        assertEquals("Lucky Number - $lucky", message())
        ok()

        tap(R.id.tvQuickSelect)
        tap(R.id.btnDouble)  // 11..88: 00 and 99 are blocked
        // Nine numbers: 11, 22, up to 88.
        assertEquals("9", text(R.id.tvQty))
        tap(R.id.ivClear)
        assertEquals("0", text(R.id.tvQty))
        cell(45).performClick()

        tap(R.id.tvPrice)
        assertEquals("Minimum 100 Ks", text(R.id.tvAmountLabel))
        driver.find<EditText>(R.id.edtAmount).setText("50")
        tap(R.id.btnOk)
        // 50 is below the 100 minimum, so the field shows an error and the dialog stays open.
        assertEquals("Minimum 100 Ks", driver.find<EditText>(R.id.edtAmount).error)
        driver.find<EditText>(R.id.edtAmount).setText("2500")
        tap(R.id.btnOk)
        assertEquals("2,500", text(R.id.tvPrice))
        tap(R.id.ivPlus)
        assertEquals("2,600", text(R.id.tvPrice))
        tap(R.id.ivMinus)
        tap(R.id.ivMinus)
        // Plus and minus step by 100: 2,500 to 2,600, then 2,400 after two minuses. The total
        // equals the stake because only 45 is selected.
        assertEquals("2,400", text(R.id.tvPrice))
        assertEquals("2,400", text(R.id.tvTotalAmount))
        // A rotation closes the amount dialog, which could no longer pass its amount on.
        tap(R.id.tvPrice)
        // Rotates the activity while the amount dialog is open.
        driver.recreate()
        board()
        assertNull(driver.dialog()?.findViewById<View>(R.id.btnOk))
        tap(R.id.ivCashIn)
        assertTrue(driver.run(3000) { driver.current is PaymentMethodsActivity })
    }

    @Test
    fun confirmedBetIsPlacedAndPaid() {
        home("0971000004")
        tap(R.id.btnBetNineThirty)
        board()
        cell(77).performClick()
        cell(45).performClick()
        tap(R.id.tvPrice)
        driver.find<EditText>(R.id.edtAmount).setText("6000")
        tap(R.id.btnOk)
        tap(R.id.tvBetting)
        check(driver.run(3000) { driver.current is Play2dConfirmationActivity })
        // 77 takes at most 5,000 a draw
        assertEquals("Some numbers or amounts are no longer available.", message())
        ok()
        // Both numbers were staked at 6,000. The server capped 77 at 5,000, its number is shown in
        // red, and the total is 6,000 + 5,000 = 11,000.
        assertEquals(listOf("45" to "6,000", "77" to "5,000"), rows())
        val capped = rv().getChildAt(1).findViewById<TextView>(R.id.tvNumber)!!
        assertEquals(driver.current.getColor(R.color.red), capped.currentTextColor)
        assertEquals("11,000 Ks", text(R.id.tvTotalAmount))

        // Removing 45 makes 77 row 0. Minus gives 4,900, and two pluses stop at the 5,000 cap
        // instead of reaching 5,100.
        row(0, R.id.ivRemove)
        row(0, R.id.ivMinus)
        assertEquals(listOf("77" to "4,900"), rows())
        row(0, R.id.ivPlus)
        row(0, R.id.ivPlus)
        assertEquals(listOf("77" to "5,000"), rows())
        row(0, R.id.tvAmount)
        driver.find<EditText>(R.id.edtAmount).setText("3000")
        tap(R.id.btnOk)
        assertEquals(listOf("77" to "3,000"), rows())
        assertEquals("3,000 Ks", text(R.id.tvTotalAmount))

        tap(R.id.tvConfirm)
        assertEquals("Do you want to place this bet?", message())
        button(DialogInterface.BUTTON_POSITIVE)
        check(driver.run(5000) { message() == "Success" })
        button(DialogInterface.BUTTON_POSITIVE)
        assertTrue(driver.run(3000) { driver.current is LandingActivity })

        val api = GlobalContext.get().get<ApiRepository>()
        // The account started at 10,000 and paid 3,000, which leaves 7,000.
        assertEquals(7000, api.getProfile().blockingFirst().customer?.balance)
        val bet = api.getHistory("2D").blockingFirst().data.single()
        assertEquals("am_09_30" to 3000L, bet.round to bet.amount)
        assertEquals(listOf("77"), bet.numbers!!.map { it.number })
    }

    @Test
    fun serverRefusalsAreShown() {
        home("0971000005")
        // low balance
        tap(R.id.btnBetE)
        board()
        cell(45).performClick()
        tap(R.id.tvPrice)
        driver.find<EditText>(R.id.edtAmount).setText("20000")
        tap(R.id.btnOk)
        // A 20,000 stake with a balance of 10,000 is refused, and the refusal text is compared
        // exactly.
        assertEquals("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b", confirm())
        ok()

        // another customer takes most of 88's room after the board loaded
        back()
        tap(R.id.btnBetE)
        board()
        cell(88).performClick()
        tap(R.id.tvPrice)
        driver.find<EditText>(R.id.edtAmount).setText("1000")
        tap(R.id.btnOk)
        // The other bet is placed after this board loaded, so the app only learns about the limit
        // when it confirms.
        otherCustomerBets("pm", "88")
        assertEquals("These numbers are blocked or over their limit:\n88 = 500", confirm())
        ok()

        // the round closes after the board loaded, then another after the list of rounds showed
        back()
        tap(R.id.btnBetE)
        board()
        val bar = cell(88).findViewById<LinearProgressIndicator>(R.id.lpiAmount)!!
        // On the reloaded board, 88's bar has a max of 5000 and a progress of 500.
        assertEquals(5000 to 500, bar.max to bar.progress)
        cell(45).performClick()
        try {
            // Closing "pm" after the board loaded makes the confirmation fail with "Closed!".
            driver.backend.forceClose("pm", true)
            assertEquals("Closed!", confirm())
            ok()
            back()
            tap(R.id.btnBetE)
            driver.run(3000) { sections().size == 3 }
            // The picker now lists the rounds still open, without the closed "pm".
            assertEquals(listOf("9:30 AM", "12:01 PM", "2:00 PM"), sections())
            // Closed after the list appeared, so picking 9:30 fails with "Closed!" instead of
            // opening a board.
            driver.backend.forceClose("am_09_30", true)
            sectionList().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvSection)!!.performClick()
            assertTrue(driver.run(5000) { message() == "Closed!" })
        } finally {
            driver.backend.forceClose("pm", false)
            driver.backend.forceClose("am_09_30", false)
        }
        // None of the refused bets was charged, so the balance is still 10,000.
        assertEquals(10000, GlobalContext.get().get<ApiRepository>().getProfile().blockingFirst().customer?.balance)
    }

    /** From the confirmation screen back to Home. */
    private fun back() {
        // The first back leaves the confirmation screen and the second leaves the board.
        tap(R.id.ivBack)
        tap(R.id.ivBack)
        check(driver.current is LandingActivity)
    }

    private fun home(phone: String) {
        driver.signUp(phone)
        driver.launch()
        check(driver.run(10000) { driver.current is LandingActivity })
        driver.waitForText("9:30 AM")
    }

    private fun board() {
        // On failure, the message lists the texts on screen.
        check(driver.run(8000) { driver.current is Play2dActivity && text(R.id.tvDate2D).isNotEmpty() }) { driver.texts() }
    }

    /** Bets from the board at the current stake, confirms, and gives the message the app then shows. */
    private fun confirm(): String? {
        tap(R.id.tvBetting)
        check(driver.run(3000) { driver.current is Play2dConfirmationActivity })
        tap(R.id.tvConfirm)
        button(DialogInterface.BUTTON_POSITIVE)
        // Waits up to 5 s for an AlertDialog with a message, and returns null if none appears.
        driver.run(5000) { message() != null }
        return message()
    }

    private fun tap(id: Int) {
        driver.find<View>(id).performClick()
        // Each tap runs the driver for 300 ms so the click's effects settle.
        driver.run(300)
    }

    private fun text(id: Int) = driver.find<TextView>(id).text.toString()

    /**
     * null when the front dialog is not an AlertDialog or has no message view.
     */
    private fun message(): String? = (driver.dialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun button(which: Int) {
        (driver.dialog() as AlertDialog).getButton(which).performClick()
        driver.run(300)
    }

    private fun ok() = button(DialogInterface.BUTTON_POSITIVE)

    private fun cell(number: Int): View {
        val rv = driver.find<RecyclerView>(R.id.rv2DNumber)
        // RecyclerView binds only rows near the viewport, so the cell is scrolled to and awaited
        // before its holder is read.
        rv.scrollToPosition(number)
        driver.run(2000) { rv.findViewHolderForAdapterPosition(number) != null }
        return rv.findViewHolderForAdapterPosition(number)!!.itemView
    }

    private fun sectionList() = driver.dialog()!!.findViewById<RecyclerView>(R.id.rvSections)!!

    private fun sections(): List<String> {
        // Empty when no dialog is showing, which lets sections() be polled inside driver.run.
        val rv = driver.dialog()?.findViewById<RecyclerView>(R.id.rvSections) ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvSection)!!.text.toString() }
    }

    /**
     * The list of numbers on the confirmation screen.
     */
    private fun rv() = driver.find<RecyclerView>(R.id.rv3dNumber)

    private fun rows() = (0 until rv().childCount).map { rv().getChildAt(it) }
        .map { it.findViewById<TextView>(R.id.tvNumber)!!.text.toString() to it.findViewById<TextView>(R.id.tvAmount)!!.text.toString() }

    private fun row(position: Int, id: Int) {
        rv().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!.performClick()
        driver.run(300)
    }

    /** A second customer bets through the stand-in's API all of the number's room but 500. */
    private fun otherCustomerBets(round: String, number: String) {
        // Registers a new customer whose phone ends in nanoTime % 1,000,000, so repeated runs do
        // not reuse an account.
        val token = driver.api("POST", "register", body = """{"phone":"0972${System.nanoTime() % 1000000}","password":"secret1","name":"Other"}""")
            .get("token").asString
        val settings = driver.api("GET", "play-2d-setting/$round", token)
        val info = settings.getAsJsonArray("info")[number.toInt()].asJsonObject
        // Leaves 500 of room. With a max of 5000 and nothing bet yet, it bets 4500.
        val amount = info.get("max_amount").asInt - info.get("current_amount").asInt - 500
        val placed = driver.api("POST", "2d", token, """{"date":"${settings.get("date").asString}","type":"$round","numbers":[{"number":"$number","amount":$amount}]}""")
        // Fails with the whole response when the bet is not accepted.
        check(placed.get("status").asInt == 200) { placed }
    }
}
