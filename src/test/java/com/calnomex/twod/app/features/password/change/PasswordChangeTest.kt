/*
 * UI tests for the password change screen, reached from the Profile tab's "Change password"
 * button. tap, type and error act on views of the activity in front, and error returns the
 * EditText's error text or null. The first test checks that a successful change closes the screen
 * and that the new password works for a real login. The second checks the local rejection of short
 * input and the server's rejection of a wrong current password.
 */
package com.calnomex.twod.app.features.password.change

import android.view.View
import android.widget.EditText
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.model.LoginRequest
import com.calnomex.twod.domain.repository.ApiRepository
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast

class PasswordChangeTest : AppTest() {

    private fun tap(id: Int) = driver.current.findViewById<View>(id)!!.performClick()
    private fun type(id: Int, text: String) = driver.current.findViewById<EditText>(id)!!.setText(text)
    private fun error(id: Int) = driver.current.findViewById<EditText>(id)!!.error?.toString()

    private fun openFromProfile() {
        driver.launchToLanding()
        tap(R.id.nav_profile)
        driver.waitForText("Change password")
        tap(R.id.btnChangePassword)
        // driver.run with no timeout, waiting for the change screen to open.
        assertTrue(driver.run { driver.current is PasswordChangeActivity })
    }

    @Test
    fun changePasswordClosesAndTheNewOneLogsIn() {
        driver.signUp("09770000005", "secret5")
        openFromProfile()
        type(R.id.edtPasswordOld, "secret5")
        type(R.id.edtPasswordNew, "newpass5")
        tap(R.id.btnPasswordChange)
        // After a successful change the screen finishes back to Landing and shows a toast.
        assertTrue(driver.run(8000) { driver.current is LandingActivity })
        assertEquals("Password changed!", ShadowToast.getTextOfLatestToast())
        // Logging in through the repository with the new password proves the change reached the
        // server.
        val login = GlobalContext.get().get<ApiRepository>().postLogin(LoginRequest("09770000005", "newpass5", null)).blockingFirst()
        assertEquals("09770000005", login.customer?.phone)
    }

    @Test
    fun wrongOrShortPasswordsAreRejected() {
        driver.signUp("09770000015", "secret15")
        openFromProfile()
        type(R.id.edtPasswordOld, "12345")
        type(R.id.edtPasswordNew, "123")
        tap(R.id.btnPasswordChange)
        assertEquals("Invalid Old Password!", error(R.id.edtPasswordOld))
        assertEquals("Invalid New Password!", error(R.id.edtPasswordNew))
        // Both errors are set on the fields before any request is made, and no toast appears
        // within a second.
        assertFalse(driver.run(1000) { ShadowToast.shownToastCount() > 0 })

        // The stand-in checks the current password: 400, the screen stays open.
        type(R.id.edtPasswordOld, "not-mine")
        type(R.id.edtPasswordNew, "newpass15")
        tap(R.id.btnPasswordChange)
        // A well-formed but wrong current password is refused by the server. The app shows the
        // refusal as a toast and keeps the screen open.
        assertTrue(driver.run(8000) { ShadowToast.getTextOfLatestToast() == "Invalid Old Password!" })
        assertTrue(driver.current is PasswordChangeActivity)
    }
}
