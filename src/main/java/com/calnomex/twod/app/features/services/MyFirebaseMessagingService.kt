/*
 * Handles Firebase Cloud Messaging. A new push token is sent to the server only while a user is
 * logged in, and each incoming message is posted as a system notification. Data-payload messages
 * supply topic, title and body fields; otherwise the title and body of the notification payload
 * are used with the general channel. sendNotification builds a notification that opens
 * SplashActivity, creating the topic's channel on Android 8.0+ before posting.
 */
package com.calnomex.twod.app.features.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.luckkong.twod.R
import com.calnomex.twod.app.features.splash.SplashActivity
import com.calnomex.twod.data.model.BaseResponse
import com.calnomex.twod.data.model.UpdatePushTokenRequest
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.observers.DisposableObserver
import org.koin.android.ext.android.inject
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val internalStorageManager: InternalStorageManager by inject()
    private val apiRepository: ApiRepository by inject()
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()

    /**
     * The update's result and any error are ignored here, so a failed upload is not retried by
     * this method.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Timber.e("New push token received")
        // With no logged-in user there is no account to attach the token to, so nothing is sent.
        if (!internalStorageManager.isLoggedIn()) return

        val disposable =
            apiRepository.updatePushToken(UpdatePushTokenRequest(newToken))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<BaseResponse>() {
                    override fun onNext(result: BaseResponse) {
                    }

                    override fun onError(t: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        try {
            // A message carrying a data payload always takes this branch, even if it also has a
            // notification payload. A missing topic becomes "general" and a missing title or body
            // becomes an empty string.
            if (!message.data.isNullOrEmpty()) {
                val channel = message.data["topic"] ?: "general"
                val title = message.data["title"] ?: ""
                val body = message.data["body"] ?: ""

                sendNotification(channel, title, body)

            } else {
                val title = message.notification?.title ?: ""
                val body = message.notification?.body ?: ""

                sendNotification("general", title, body)

            }
        } catch (t: Throwable) {
            Timber.e(t, "Error parsing FCM message")
        }
    }

    private fun sendNotification(channel: String, title: String, body: String) {

        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Each topic gets its own channel, e.g. topic "results" gives "com.luckkong.twod.results",
        // though every channel is created with the name "General".
        val channelId = "com.luckkong.twod.$channel"

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notifications)
            .setContentText(body)
            .setColor(ContextCompat.getColor(this, R.color.secondary))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            )
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setSound(defaultSoundUri)
            .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE)
            .setGroup("ShweOe.NOTIFICATIONS")

        // Without a title, only the body text is shown.
        if (title.isNotEmpty()) {
            builder.setContentTitle(title)
        }

        // Channels exist only from API 26. Creating an id that already exists is allowed on every
        // message, but the system keeps that channel's original importance and sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    channelId, "General",
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationChannel.setSound(
                defaultSoundUri, AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The id is the current time truncated to Int, so each notification gets a fresh id and
        // does not replace earlier ones, unless two are posted within the same millisecond.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
