/*
 * Walks through the guest screens for signing up, logging in and password help, reached from
 * Home's Login button. Registration takes two screens: a phone and an optional friend code on
 * RegisterLogin, then a name and password on PasswordCreate, after which the app lands on Landing
 * logged in. Field checks are read through EditText errors, and whether a request was sent is
 * inferred from toasts and from storage. The helpers act on whatever activity the driver currently
 * holds.
 */
package com.calnomex.twod.app.features.registerlogin

import android.view.View
import android.widget.EditText
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.password.create.PasswordCreateActivity
import com.calnomex.twod.app.features.password.reset.PasswordResetActivity
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class RegisterLoginTest : AppTest() {

    private fun tap(id: Int) = driver.current.findViewById<View>(id)!!.performClick()
    private fun type(id: Int, text: String) = driver.current.findViewById<EditText>(id)!!.setText(text)
    /**
     * Returns null when the field has no error set.
     */
    private fun error(id: Int) = driver.current.findViewById<EditText>(id)!!.error?.toString()

    /** Starts the app and opens RegisterLogin from Home's guest Login button. */
    private fun openFromHome() {
        driver.launchToLanding()
        driver.waitForText("Log in to play")
        tap(R.id.btnLogin)
        assertTrue(driver.run { driver.current is RegisterLoginActivity })
    }

    @Test
    fun registerWithFriendCodeLogsInOnLanding() {
        openFromHome()
        tap(R.id.tvRegisterSwitch)
        type(R.id.edtPhone, "09770000001")
        type(R.id.edtFriendCode, "REF1001")
        tap(R.id.btnAccountCreate)
        assertTrue(driver.run { driver.current is PasswordCreateActivity })
        type(R.id.edtUsername, "New Player")
        type(R.id.edtPassword, "secret1")
        tap(R.id.btnPasswordCreate)
        assertTrue(driver.run(8000) { driver.current is LandingActivity })
        assertEquals("Registration successful!", ShadowToast.getTextOfLatestToast())
        // A newly registered account shows a 10,000 Ks balance.
        driver.waitForText("10,000 Ks")
        assertEquals("REF1001", storage.customer?.friend_code)
        tap(R.id.nav_profile)
        driver.waitForText("New Player")
        driver.waitForText("********001")
    }

    @Test
    fun registerErrorsShowAndSendNothing() {
        openFromHome()
        tap(R.id.tvRegisterSwitch)
        tap(R.id.btnAccountCreate)
        assertEquals("Invalid Phone!", error(R.id.edtPhone))
        // An empty phone keeps the app on RegisterLogin for at least the 500 ms checked.
        assertFalse(driver.run(500) { driver.current !is RegisterLoginActivity })

        type(R.id.edtPhone, "09100000001")
        tap(R.id.btnAccountCreate)
        assertTrue(driver.run { driver.current is PasswordCreateActivity })
        // Five characters fail the password check, and the empty username fails at the same time.
        type(R.id.edtPassword, "12345")
        tap(R.id.btnPasswordCreate)
        assertEquals("Invalid Password!", error(R.id.edtPassword))
        assertEquals("Invalid Username!", error(R.id.edtUsername))
        assertFalse(driver.run(1000) { ShadowToast.shownToastCount() > 0 })

        // The phone is already registered: the stand-in refuses it and the app stays logged out.
        type(R.id.edtUsername, "Someone")
        // Six characters pass the local check where five did not, so this attempt reaches the
        // server.
        type(R.id.edtPassword, "123456")
        tap(R.id.btnPasswordCreate)
        assertTrue(driver.run(8000) { ShadowToast.getTextOfLatestToast() == "Invalid Phone number or Password or OTP!" })
        assertTrue(driver.current is PasswordCreateActivity)
        assertFalse(storage.isLoggedIn)
    }

    @Test
    fun loginLandsLoggedIn() {
        driver.signUp("09770000002", "secret2", "Login Tester")
        // Logs out locally, so that Home shows its guest Login button.
        storage.logOut()
        openFromHome()
        type(R.id.edtPhone, "09770000002")
        type(R.id.edtPassword, "secret2")
        tap(R.id.btnLogin)
        assertTrue(driver.run(8000) { driver.current is LandingActivity })
        assertEquals("Login successful!", ShadowToast.getTextOfLatestToast())
        driver.waitForText("10,000 Ks")
        assertEquals("Login Tester", storage.customer?.name)
    }

    @Test
    fun wrongOrShortPasswordShowsFieldErrors() {
        driver.signUp("09770000003", "secret3")
        storage.logOut()
        openFromHome()
        type(R.id.edtPhone, "09770000003")
        type(R.id.edtPassword, "12345")
        tap(R.id.btnLogin)
        // Too short: only the password is marked, and nothing is sent.
        assertEquals("Invalid Password Pin!", error(R.id.edtPassword))
        // The phone is valid, so only the password field carries an error.
        assertNull(error(R.id.edtPhone))
        assertFalse(driver.run(1000) { ShadowToast.shownToastCount() > 0 })

        // Wrong: the stand-in answers 401, both fields are marked and the app stays logged out.
        type(R.id.edtPassword, "wrong-password")
        tap(R.id.btnLogin)
        assertTrue(driver.run(8000) { error(R.id.edtPhone) != null })
        assertEquals("Invalid Phone!", error(R.id.edtPhone))
        assertEquals("Invalid Password Pin!", error(R.id.edtPassword))
        assertTrue(driver.current is RegisterLoginActivity)
        assertFalse(storage.isLoggedIn)

        // A login cut off by leaving the app leaves no spinner behind on return.
        driver.leaveDuring {
            tap(R.id.btnLogin)
            assertTrue(driver.run(500) { driver.dialog() != null })
        }
        assertNull(driver.dialog())
    }

    @Test
    fun forgotPasswordListsServicePhonesWithViber() {
        openFromHome()
        tap(R.id.btnForgotPassword)
        assertTrue(driver.run { driver.current is PasswordResetActivity })
        // Waits for the service phone list loaded from the backend.
        driver.waitForText("09100000200")
        driver.current.findViewById<View>(R.id.tvViber)!!.performClick()
        assertTrue(driver.run { driver.external.any { it.dataString == "viber://chat?number=09100000100" } })
    }
}
