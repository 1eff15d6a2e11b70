/*
 * Checks the referral screen reached from the Profile tab: copying the customer's own code, adding
 * a friend code through FriendCodeUpdateActivity and the refusals of an empty or unknown code. A
 * successful update is read back from the customer held in InternalStorageManager, and the screen
 * swaps its add button for the update group. The helpers view, tap and type act on driver.current
 * and throw when the id is missing there.
 */
package com.calnomex.twod.app.features.code

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.code.friendcode.FriendCodeUpdateActivity
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class FriendCodeTest : AppTest() {

    /**
     * The cast to T is unchecked, so a wrong type only fails where the view is used.
     */
    private fun <T : View> view(id: Int): T = driver.current.findViewById(id)!!
    private fun tap(id: Int) = view<View>(id).performClick()
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun openFriendCode() {
        driver.launchToLanding()
        tap(R.id.nav_profile)
        driver.waitForText("See and share your referral code")
        driver.current.findViewById<View>(R.id.vgReferral)!!.performClick()
        assertTrue(driver.run { driver.current is FriendCodeActivity })
    }

    @Test
    fun copyMyCodeAndAddAFriendCode() {
        // signUp returns the new account, whose referral code is the one the screen must show and
        // copy.
        val me = driver.signUp("09770000010").customer!!.referral_code!!
        openFriendCode()
        driver.waitForText("Share your referral code and earn 5%")
        assertTrue(driver.texts().contains(me))
        // Without a friend code the add button is shown and the update group is gone; after an
        // update the two swap.
        assertEquals(View.VISIBLE, view<View>(R.id.btnFriendCodeAdd).visibility)
        assertEquals(View.GONE, view<View>(R.id.vgFriendCodeUpdate).visibility)

        tap(R.id.vgMyCode)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me, clipboard.primaryClip!!.getItemAt(0).text.toString())
        driver.waitForText("Your referral code was copied")

        tap(R.id.btnFriendCodeAdd)
        assertTrue(driver.run { driver.current is FriendCodeUpdateActivity })
        driver.waitForText("Your friend earns 5% commission")
        type(R.id.edtFriendCode, "REF1001")
        tap(R.id.btnFriendCodeUpdate)
        // After a successful update the app returns to FriendCodeActivity, which can take up to 8
        // seconds here.
        assertTrue(driver.run(8000) { driver.current is FriendCodeActivity })
        assertEquals("Friend Code updated!", ShadowToast.getTextOfLatestToast())
        // The stored customer now carries the friend code, and the screen reads it back into its
        // field.
        assertEquals("REF1001", storage.customer?.friend_code)
        assertTrue(driver.run { view<EditText>(R.id.edtFriendCode).text.toString() == "REF1001" })
        assertEquals(View.VISIBLE, view<View>(R.id.vgFriendCodeUpdate).visibility)
        assertEquals(View.GONE, view<View>(R.id.btnFriendCodeAdd).visibility)
    }

    @Test
    fun emptyOrInvalidFriendCodeIsRefused() {
        driver.signUp("09770000011")
        openFriendCode()
        tap(R.id.btnFriendCodeAdd)
        assertTrue(driver.run { driver.current is FriendCodeUpdateActivity })
        tap(R.id.btnFriendCodeUpdate)
        // An empty code is refused in the form, with no request.
        assertEquals("Invalid Friend Code!", view<EditText>(R.id.edtFriendCode).error?.toString())

        type(R.id.edtFriendCode, "NOPE123")
        tap(R.id.btnFriendCodeUpdate)
        // An unknown code goes to the server, which refuses it: the screen stays and the stored
        // friend code stays "".
        assertTrue(driver.run(8000) { ShadowToast.getTextOfLatestToast() == "Invalid Referral Code!" })
        assertTrue(driver.current is FriendCodeUpdateActivity)
        assertEquals("", storage.customer?.friend_code)

        // An update cut off by leaving the app leaves no spinner behind on return.
        driver.leaveDuring {
            tap(R.id.btnFriendCodeUpdate)
            // The progress dialog must be up before leaving, so the return tests a spinner that
            // was actually shown.
            assertTrue(driver.run(500) { driver.dialog() != null })
        }
        assertNull(driver.dialog())
    }
}
