/*
 * Tests the profile edit screen against the test backend: a new name and photo, refused empty
 * fields, and a phone change confirmed with the password. openEdit reaches the screen from
 * Profile's Edit button. Photo picking is simulated by finding the ACTION_GET_CONTENT intent the
 * screen sends out and returning a file URI through the shadow activity's receiveResult. Outcomes
 * are checked in storage's customer, in toasts, and on the Landing screen the editor returns to.
 */
package com.calnomex.twod.app.features.profile.edit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.wallet.WalletFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luckkong.twod.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

class ProfileEditTest : AppTest() {

    private fun <T : View> view(id: Int): T = driver.current.findViewById(id)!!
    private fun tap(id: Int) = view<View>(id).performClick()
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun openEdit() {
        driver.launchToLanding()
        tap(R.id.nav_profile)
        driver.waitForText("Edit profile")
        tap(R.id.btnEditProfile)
        assertTrue(driver.run { driver.current is ProfileEditActivity })
    }

    /** A small PNG, as a gallery would hand it over. */
    private fun png(): File = File(RuntimeEnvironment.getApplication().filesDir, "face.png").apply {
        val bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun newNameAndPhotoAreUploadedAndShownOnProfile() {
        driver.signUp("09770000008", name = "Old Name")
        openEdit()
        assertEquals("Old Name", view<EditText>(R.id.edtUsername).text.toString())
        // The phone field shows the stored phone without its leading "09": "09770000008" is shown
        // as "770000008".
        assertEquals("770000008", view<EditText>(R.id.edtPhone).text.toString())
        type(R.id.edtUsername, "New Name")
        tap(R.id.ivProfilePic)
        assertTrue(driver.run { driver.external.any { it.action == Intent.ACTION_GET_CONTENT } })
        val picker = driver.external.last()
        assertEquals("image/*", picker.type)
        val photo = png()
        // Hands the picked file back to the editor as if the gallery had returned it.
        shadowOf(driver.current).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        tap(R.id.btnConfirm)
        assertTrue(driver.run(8000) { driver.current is LandingActivity })
        assertEquals("Profile updated!", ShadowToast.getTextOfLatestToast())
        driver.waitForText("New Name")
        val profile = storage.customer!!.profile!!
        // The stored profile URL must point at the backend's /photos/ path.
        assertTrue(profile, profile.startsWith(driver.backend.baseUrl() + "/photos/"))
        // The served bytes must equal the file's bytes, so the upload reached the server
        // unaltered.
        assertArrayEquals(photo.readBytes(), URL(profile).readBytes())
        // Up to 8 s are allowed for the image to load into a bitmap on Profile.
        assertTrue(driver.run(8000) { view<ImageView>(R.id.ivPhoto).drawable is BitmapDrawable })
    }

    @Test
    fun emptyFieldsAreRefusedAndNothingChangedClosesWithoutARequest() {
        driver.signUp("09770000018", name = "Same Name")
        openEdit()
        type(R.id.edtUsername, "")
        type(R.id.edtPhone, "")
        tap(R.id.btnConfirm)
        assertEquals("Invalid Username!", view<EditText>(R.id.edtUsername).error?.toString())
        assertEquals("Invalid Phone!", view<EditText>(R.id.edtPhone).error?.toString())
        // Failed validation opens no password dialog.
        assertTrue(driver.dialog()?.findViewById<View>(R.id.btnVerifyOTP) == null)
        type(R.id.edtUsername, "Same Name")
        // Both values now equal the stored ones, so confirming returns to Landing. The absence of
        // any toast for 1 s shows no update result came back.
        type(R.id.edtPhone, "770000018")
        tap(R.id.btnConfirm)
        assertTrue(driver.run { driver.current is LandingActivity })
        assertFalse(driver.run(1000) { ShadowToast.shownToastCount() > 0 })
    }

    @Test
    fun changedPhoneIsConfirmedWithThePasswordAndLandsOnWallet() {
        driver.signUp("09770000009", "secret9")
        openEdit()
        type(R.id.edtPhone, "770000019")
        tap(R.id.btnConfirm)
        assertTrue(driver.run { driver.dialog()?.findViewById<View>(R.id.btnVerifyOTP) != null })
        val otp = driver.dialog()!!
        fun <T : View> inOtp(id: Int): T = otp.findViewById(id)!!
        // "123" is refused by the dialog itself before anything is sent.
        inOtp<EditText>(R.id.edtPassword).setText("123")
        inOtp<View>(R.id.btnVerifyOTP).performClick()
        assertEquals("Invalid Password!", inOtp<EditText>(R.id.edtPassword).error?.toString())

        // A wrong password: the stand-in refuses the change.
        inOtp<EditText>(R.id.edtPassword).setText("not-mine")
        inOtp<View>(R.id.btnVerifyOTP).performClick()
        assertTrue(driver.run(8000) { ShadowToast.getTextOfLatestToast() == "Something went wrong!" })
        // The refused change leaves the stored phone as it was.
        assertEquals("09770000009", storage.customer?.phone)

        inOtp<EditText>(R.id.edtPassword).setText("secret9")
        inOtp<View>(R.id.btnVerifyOTP).performClick()
        driver.waitForText("Success")
        assertEquals("09770000019", storage.customer?.phone)
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(driver.run { driver.current is LandingActivity })
        // A successful phone change selects the Wallet tab on Landing, and the next check waits
        // for WalletFragment to become visible.
        assertEquals(R.id.nav_wallet, view<BottomNavigationView>(R.id.navigation).selectedItemId)
        assertTrue(driver.run { (driver.current as LandingActivity).supportFragmentManager.fragments.any { it is WalletFragment && it.isVisible } })
    }
}
