/*
 * Checks the Profile tab on the landing screen using Robolectric shadows: what it shows for the
 * signed-in customer, the notification switch with its saved flag, the links it opens as outside
 * intents, and logging out. openProfile launches to Landing, picks the profile tab, and waits for
 * "Log out" so the fragment is drawn. notificationFlag reads the "notification" boolean from the
 * "ShweOe" preferences, which defaults to false, and the tests expect the switch and this flag to
 * stay in step.
 */
package com.calnomex.twod.app.features.profile

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.landing.LandingActivity
import com.luckkong.twod.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ProfileTest : AppTest() {

    /**
     * !! makes a missing view fail the test at the point of lookup.
     */
    private fun <T : View> view(id: Int): T = driver.current.findViewById(id)!!
    private fun tap(id: Int) = view<View>(id).performClick()
    private val app get() = RuntimeEnvironment.getApplication()
    private fun notificationFlag() = app.getSharedPreferences("ShweOe", Context.MODE_PRIVATE).getBoolean("notification", false)

    private fun openProfile() {
        driver.launchToLanding()
        tap(R.id.nav_profile)
        driver.waitForText("Log out")
    }

    @Test
    fun profileShowsTheCustomerAndOpensTermsAndPrivacy() {
        driver.signUp("09770000006", name = "Profile Tester")
        driver.launchToLanding()
        // Landing asks for the notification permission as it starts; Profile asks nothing when it shows.
        val request = shadowOf(driver.current).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        tap(R.id.nav_profile)
        driver.waitForText("Profile Tester")
        // Getting the same request object back shows that opening Profile made no new permission
        // request.
        assertSame(request, shadowOf(driver.current).lastRequestedPermission)
        val texts = driver.texts()
        // The phone is masked down to its last three digits: "09770000006" becomes eight stars
        // followed by "006".
        assertTrue(texts.toString(), texts.containsAll(listOf("********006", "Version 1.0.0", "Friend code", "Edit profile", "Change password")))
        assertNotNull(view<ImageView>(R.id.ivPhoto).drawable)

        // The user allows it in the system prompt, which covers the screen; back on Profile the switch is on and saved.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Delivers the grant to the activity the way the system would after the prompt.
        driver.current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        driver.background()
        driver.foreground()
        assertTrue(driver.run { view<SwitchCompat>(R.id.swNotifications).isChecked })
        assertTrue(notificationFlag())
        // Turning the switch off clears the saved flag as well.
        tap(R.id.swNotifications)
        assertFalse(notificationFlag())

        tap(R.id.btnTerms)
        // Terms and privacy open as images under the backend's /static/ path, through an outside
        // view intent.
        assertTrue(driver.run { driver.external.any { it.dataString == "${driver.backend.baseUrl()}/static/terms.png" } })
        tap(R.id.btnPrivacy)
        assertTrue(driver.run { driver.external.any { it.dataString == "${driver.backend.baseUrl()}/static/privacy.png" } })
    }

    @Test
    fun deniedNotificationsOfferTheAppSettings() {
        driver.signUp("09770000016")
        // With the rationale flag set, the permission counts as denied before, so tapping the
        // switch offers the settings dialog instead of asking again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        openProfile()
        assertFalse(view<SwitchCompat>(R.id.swNotifications).isChecked)
        tap(R.id.swNotifications)
        driver.waitForText("Open settings")
        // While the dialog is up, neither the switch nor the flag turns on.
        assertFalse(view<SwitchCompat>(R.id.swNotifications).isChecked)
        assertFalse(notificationFlag())
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button opens the app details settings page for this package.
        assertTrue(driver.run { driver.external.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS && it.dataString == "package:${app.packageName}" } })
    }

    @Test
    fun logOutAfterConfirmBringsTheGuestPanelsBack() {
        driver.signUp("09770000007")
        openProfile()
        tap(R.id.btnLogout)
        driver.waitForText("Do you want to log out?")
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertTrue(storage.isLoggedIn)

        tap(R.id.btnLogout)
        driver.waitForText("Do you want to log out?")
        val first = driver.current
        (driver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logging out starts a new Landing instance instead of reusing the first one.
        assertTrue(driver.run { driver.current !== first && driver.current is LandingActivity })
        assertFalse(storage.isLoggedIn)
        driver.waitForText("Log in to play")
    }
}
