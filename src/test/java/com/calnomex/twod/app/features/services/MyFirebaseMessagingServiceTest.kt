/*
 * Exercises MyFirebaseMessagingService directly, the way the push library would. The manifest has
 * to route the MESSAGING_EVENT action to this service. Each incoming message becomes a
 * notification on a channel chosen from its topic, and a new token reaches the backend only while
 * a customer is logged in. Notifications are read back from the shadow NotificationManager, and
 * tapping one is checked through the next started activity.
 */
package com.calnomex.twod.app.features.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.calnomex.twod.AppTest
import com.calnomex.twod.app.features.splash.SplashActivity
import com.calnomex.twod.data.storage.InternalStorageManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class MyFirebaseMessagingServiceTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /** The service the push host finds through the manifest's MESSAGING_EVENT filter, created as it would. */
    private fun service(): MyFirebaseMessagingService {
        // !! fails the test if no service in the package handles the action.
        val info = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        assertEquals(MyFirebaseMessagingService::class.java.name, info.serviceInfo.name)
        // create() runs the service's onCreate before it is used, as the system would.
        return Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    }
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aMessageBecomesANotificationThatOpensSplash() {
        service().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("topic", "results")
            putString("title", "2D result")
            putString("body", "12:01 PM: 45")
        }))
        val n = notifications().single()
        // The channel id is taken from the topic, so "results" ends up as the channel ending in
        // ".results".
        assertEquals("com.luckkong.twod.results", n.channelId)
        assertEquals("2D result", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("12:01 PM: 45", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Sending the content intent starts SplashActivity.
        n.contentIntent.send()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun emptyTitleOrANotificationBlockLeavesOnlyTheBody() {
        service().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("topic", "news")
            putString("title", "")
            putString("body", "Body only")
        }))
        // Notification ids come from the clock: a later message gets its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        service().onMessageReceived(RemoteMessage(Bundle().apply {
            // The gcm.n. keys form the notification block; with no topic given, the message goes
            // to the general channel.
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "From the notification block")
        }))
        val byChannel = notifications().associateBy { it.channelId }
        val news = byChannel.getValue("com.luckkong.twod.news")
        // An empty title leaves no title at all, and the body still shows.
        assertNull(news.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("Body only", news.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val general = byChannel.getValue("com.luckkong.twod.general")
        assertNull(general.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("From the notification block", general.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aNewTokenIsSentOnlyWhileLoggedIn() {
        driver.signUp("09770000012")
        service().onNewToken("token-1")
        // While logged in, the token is registered against the customer's phone within 5 s.
        assertTrue(driver.run(5000) { driver.backend.pushTokenOf("09770000012") == "token-1" })

        GlobalContext.get().get<InternalStorageManager>().logOut()
        service().onNewToken("token-2")
        // After logout, the backend still holds token-1 for the whole second, so token-2 was never
        // sent.
        assertFalse(driver.run(1000) { driver.backend.pushTokenOf("09770000012") != "token-1" })
    }
}
