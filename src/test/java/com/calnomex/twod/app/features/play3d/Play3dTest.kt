/*
 * Drives the 3D and 4D betting screen through its views against the test backend, then checks the
 * outcome both on screen and through the Koin-provided ApiRepository. Each test signs up its own
 * phone number and reaches the screen with open, which waits until the number dialog is showing.
 * The helpers number, tap, ok and row click a view and then let the driver run 300 ms, so the UI
 * settles before the next assertion. rows reads only the RecyclerView children that are laid out,
 * as number-to-amount text pairs. play returns whatever dialog message follows a confirmed bet.
 */
package com.calnomex.twod.app.features.play3d

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.AppTest
import com.calnomex.twod.api
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.domain.repository.ApiRepository
import com.calnomex.twod.find
import com.luckkong.twod.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class Play3dTest : AppTest() {

    @Test
    fun numbersWithRoundArePlayedAs3dBet() {
        open("0973000001", R.id.btnBet3d)
        assertEquals("Play 3D", text(R.id.tvTitle))
        assertEquals("Pays x500", text(R.id.tvMultiply))
        assertEquals("10,000 Ks", text(R.id.tvBalance))
        assertEquals("100", text(R.id.edtAmount))
        // "12" has two digits, so the 3D dialog marks the field with an error instead of adding
        // it, and the next setText overwrites it.
        number("12")
        assertEquals("Invalid Number!", driver.find<EditText>(R.id.edtNumber).error)
        driver.find<EditText>(R.id.edtNumber).setText("123")
        driver.find<CheckBox>(R.id.cbRound).isChecked = true
        // The amount starts at 100, and nine taps give 100 + 9 × 100 = 1,000, so each plus step
        // adds 100 here.
        repeat(9) { driver.find<View>(R.id.ivPlus).performClick() }
        assertEquals("1,000", text(R.id.edtAmount))
        val add = driver.find<TextView>(R.id.tvNumberAdd)
        // The add button must be tall enough to fit a full text line inside its vertical padding.
        assertTrue(add.height >= add.paddingTop + add.paddingBottom + add.lineHeight)
        tap(R.id.tvNumberAdd)
        // With round checked, 123 expands into all six orderings of its digits, each at 1,000, in
        // the order the adapter lays them out.
        assertEquals(listOf("321", "312", "213", "231", "132", "123").map { it to "1,000" }, rows())
        assertEquals("Total: 6,000 Ks", text(R.id.tvTotalAmount))
        assertEquals("Numbers: 6", text(R.id.tvTotalNumber))

        // Minus on 321 takes it from 1,000 to 900 and plus on 312 takes it to 1,100. Tapping 213's
        // amount opens an amount editor, where 500 is typed and confirmed with btnOk.
        row(0, R.id.ivMinus)
        row(1, R.id.ivPlus)
        row(2, R.id.tvAmount)
        driver.find<EditText>(R.id.edtAmount).setText("500")
        tap(R.id.btnOk)
        // Removing position 5 drops 123, which leaves 900 + 1,100 + 500 + 1,000 + 1,000 = 4,500.
        row(5, R.id.ivRemove)
        assertEquals(listOf("321" to "900", "312" to "1,100", "213" to "500", "231" to "1,000", "132" to "1,000"), rows())
        // Plus on the screen opens the number dialog again for another entry.
        tap(R.id.ivPlus)
        driver.find<EditText>(R.id.edtAmount).setText("2000")
        number("456")
        // The new entry is listed first, and the total becomes 4,500 + 2,000 = 6,500.
        assertEquals("456" to "2,000", rows().first())
        assertEquals("Total: 6,500 Ks", text(R.id.tvTotalAmount))

        tap(R.id.tvPlay)
        assertEquals("Do you want to place this bet?", message())
        ok()
        // check throws and fails the test if "Success" does not appear within 5 s.
        check(driver.run(5000) { message() == "Success" })
        ok()
        assertTrue(driver.run(3000) { driver.current is LandingActivity })
        val api = GlobalContext.get().get<ApiRepository>()
        // The bet is charged against the starting balance: 10,000 − 6,500 = 3,500.
        assertEquals(3500, api.getProfile().blockingFirst().customer?.balance)
        val bet = api.getHistory("3D").blockingFirst().data.single()
        assertEquals(6500L, bet.amount)
        // The numbers are compared as a set, so the order in which the server stores them does not
        // matter.
        assertEquals(setOf("456", "321", "312", "213", "231", "132"), bet.numbers!!.map { it.number }.toSet())
    }

    @Test
    fun fourDRefusesBlockedNumbersCapsLimitsAndShowsServerRefusals() {
        open("0973000002", R.id.btnBet4d)
        assertEquals("Play 4D", text(R.id.tvTitle))
        number("0000")
        // 0000 is refused before it reaches the list, and the message ends with the refused number
        // after "!\n".
        assertTrue(message()!!.endsWith("!\n0000."))
        ok()
        assertEquals(emptyList<Pair<String, String>>(), rows())
        tap(R.id.ivPlus)
        driver.find<EditText>(R.id.edtAmount).setText("5000")
        number("7777")
        assertEquals(listOf("7777" to "1,000"), rows())  // 7777 takes at most 1,000 a draw
        tap(R.id.ivPlus)
        driver.find<EditText>(R.id.edtAmount).setText("9500")
        number("1234")
        // 1,000 + 9,500 = 10,500 Ks, which is more than the account's 10,000 Ks balance; playing
        // brings up the message asserted next.
        assertEquals("Total: 10,500 Ks", text(R.id.tvTotalAmount))
        assertEquals("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b", play())
        ok()

        tap(R.id.ivClear)
        assertEquals(emptyList<Pair<String, String>>(), rows())
        assertEquals("Total: 0 Ks", text(R.id.tvTotalAmount))
        tap(R.id.ivPlus)
        driver.find<EditText>(R.id.edtAmount).setText("800")
        number("7777")
        // Only 500 of room is left on 7777 after this, so the 800 asked here goes over the limit,
        // and the refusal reports the 500 that remains.
        otherCustomerBets("7777")
        assertEquals("These numbers are blocked or over their limit:\n7777 = 500", play())
        ok()

        // The finally block reopens 4D even if the assertion fails, so that no closed game is left
        // behind.
        try {
            driver.backend.forceClose("4d", true)
            assertEquals("Closed!", play())
            ok()
        } finally {
            driver.backend.forceClose("4d", false)
        }
        // Every play in this test was refused, so the balance has not moved from 10,000.
        assertEquals(10000, GlobalContext.get().get<ApiRepository>().getProfile().blockingFirst().customer?.balance)
    }

    @Test
    fun rotatedFourDScreenKeepsOneWorkingDialogAndRoundPlaysAllTwentyFourOrderings() {
        open("0973000003", R.id.btnBet4d)
        // recreate rebuilds the activity as a configuration change such as rotation would. The
        // wait then needs the rebuilt screen to show the number dialog again.
        driver.recreate()
        check(driver.run(8000) { driver.dialog()?.findViewById<View>(R.id.edtNumber) != null })
        assertEquals("Play 4D", text(R.id.tvTitle))
        driver.find<CheckBox>(R.id.cbRound).isChecked = true
        number("1234")
        // No dialog restored by the rotation stays behind, unable to add.
        assertNull(driver.dialog()?.findViewById<View>(R.id.edtNumber))
        // Four distinct digits have 4! = 24 orderings. itemCount counts every adapter item,
        // including those that rows() would miss off screen.
        assertEquals(24, rv().adapter!!.itemCount)
    }

    @Test
    fun failedSettingsAreAskedAgainOnRetryAndSettingsArrivingInTheBackgroundOpenNoDialog() {
        driver.signUp("0973000004")
        driver.launchToLanding()
        driver.waitForText("9:30 AM")
        // Going offline makes the settings request for the 3D screen fail. The finally block
        // brings the backend back even if the wait throws.
        driver.backend.setOffline(true)
        try {
            tap(R.id.btnBet3d)
            driver.run(8000) { message() != null }
        } finally {
            driver.backend.setOffline(false)
        }
        // The error dialog's positive button is the retry that ok() presses below.
        assertEquals(driver.current.getString(R.string.error_message_network), message())
        // What the app leaves uncaught would end it on a device.
        val crashes = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes += it }
        // A 1 s delay makes the retried settings answer arrive while the app is in the background.
        driver.backend.setDelay(1000)
        try {
            ok()  // Retry
            driver.background()
            driver.run(2000)
        } finally {
            driver.backend.setDelay(0)
            // reset puts back RxJava's default error handling, so the capturing handler does not
            // leak into other tests.
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), crashes)
        driver.foreground()
        driver.run(300)
        // Settings that arrived in the background must not have opened the number dialog.
        assertNull(driver.dialog()?.findViewById<View>(R.id.edtNumber))
        assertTrue(text(R.id.tvDate2D).isNotEmpty())
        tap(R.id.ivPlus)
        assertEquals("Play 3D", text(R.id.tvTitle))
    }

    /** Logs in, and from Home opens the game's screen, whose number dialog opens once the play settings are in. */
    private fun open(phone: String, button: Int) {
        driver.signUp(phone)
        driver.launch()
        check(driver.run(10000) { driver.current is LandingActivity })
        // Home's "9:30 AM" text must be on screen before the game button is tapped.
        driver.waitForText("9:30 AM")
        tap(button)
        // Both conditions are needed because the activity starts before its settings arrive, and
        // the dialog only follows them.
        check(driver.run(8000) { driver.current is Play3dActivity && driver.dialog()?.findViewById<View>(R.id.edtNumber) != null })
    }

    /** Types the number in the number dialog and adds it. */
    private fun number(n: String) {
        driver.find<EditText>(R.id.edtNumber).setText(n)
        tap(R.id.tvNumberAdd)
    }

    /**
     * Taps Play, confirms the question, and waits up to 5 s for the next dialog message, returning
     * null if none appears.
     */
    private fun play(): String? {
        tap(R.id.tvPlay)
        ok()
        driver.run(5000) { message() != null }
        return message()
    }

    private fun tap(id: Int) {
        driver.find<View>(id).performClick()
        driver.run(300)
    }

    private fun text(id: Int) = driver.find<TextView>(id).text.toString()

    /**
     * Returns null when no dialog is showing or the dialog is not an AlertDialog.
     */
    private fun message(): String? = (driver.dialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun ok() {
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.run(300)
    }

    private fun rv() = driver.current.findViewById<RecyclerView>(R.id.rv3dNumber)!!

    /**
     * Reads child views, not adapter items, so rows scrolled out of view are not included.
     */
    private fun rows() = (0 until rv().childCount).map { rv().getChildAt(it) }
        .map { it.findViewById<TextView>(R.id.tvNumber)!!.text.toString() to it.findViewById<TextView>(R.id.tvAmount)!!.text.toString() }

    private fun row(position: Int, id: Int) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and !!
        // turns that into a test failure.
        rv().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!.performClick()
        driver.run(300)
    }

    /** A second customer bets on 4D through the stand-in's API all of the number's room but 500. */
    private fun otherCustomerBets(number: String) {
        // The nanoTime suffix gives a different phone on each call, so the registration is not
        // refused as a duplicate.
        val token = driver.api("POST", "register", body = """{"phone":"0974${System.nanoTime() % 1000000}","password":"secret1","name":"Other"}""")
            .get("token").asString
        val settings = driver.api("GET", "play-4d-setting", token)
        // The info array is indexed by the number's integer value, so "7777" reads entry 7777.
        val info = settings.getAsJsonArray("info")[number.toInt()].asJsonObject
        // Bets the number's remaining room minus 500, so exactly 500 stays open for the customer
        // under test.
        val amount = info.get("max_amount").asInt - info.get("current_amount").asInt - 500
        val placed = driver.api("POST", "4d", token, """{"date":"${settings.get("date").asString}","type":"","numbers":[{"number":"$number","amount":$amount}]}""")
        // On failure, the message carries the whole response so the cause can be seen.
        check(placed.get("status").asInt == 200) { placed }
    }
}
