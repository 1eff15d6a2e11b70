package com.calnomex.twod.utils.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.calnomex.twod.app.features.youtube.PlayYoutubeActivity
import com.calnomex.twod.utils.YouTubeUtils

/**
 * A YouTube watch link (…youtube.com/watch?v=ID) plays in PlayYoutubeActivity; any other link
 * opens in the browser. Null or blank does nothing.
 */
fun Context.openUrl(url: String?) {
    if (url.isNullOrBlank()) return
    if (url.contains("youtube.com/watch")) {
        PlayYoutubeActivity.start(this, YouTubeUtils.getVideoIdFromUrl(url))
    } else {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/**
 * Opens this app's page in the system settings (permissions, notifications).
 */
fun Context.openAppSystemSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    )
}

/**
 * Opens a Viber chat with phone.
 */
fun Context.launchViber(phone: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("viber://chat?number=" + Uri.encode(phone))))
}

/**
 * A short (50 ms) buzz.
 */
@Suppress("DEPRECATION")
fun Context.vibrate() {
    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(50)
    }
}

fun Context.copyTextToClipboard(label: String, text: String) {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
}
