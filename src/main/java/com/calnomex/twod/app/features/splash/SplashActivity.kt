/*
 * Shows the splash layout, moves the app's messaging subscription from the "test" topic to
 * "general", then asks the presenter for the server settings. The presenter answers through the
 * SplashView methods below: an alert for errors, the update dialog, or the landing screen after a
 * two-second delay. The presenter only reaches this activity between its onStart and onStop, so
 * onStart has to run before the request. onDestroy cancels the delayed landing and drops the
 * presenter's subscriptions.
 */
package com.calnomex.twod.app.features.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.update.UpdateDialogFragment
import com.calnomex.twod.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity(), SplashView {
    /**
     * The presenter keeps this activity as its view but only calls it once onStart has attached
     * it.
     */
    private val presenter = SplashPresenter(this)
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseMessaging.getInstance().unsubscribeFromTopic("test")
        FirebaseMessaging.getInstance().subscribeToTopic("general")

        // Attaching first matters: getSettings reaches the view through a nullable reference, so a
        // result arriving before onStart would be dropped silently.
        presenter.onStart()
        presenter.getSettings()
    }

    override fun onDestroy() {
        // A splash left within its delay opens no landing screen afterwards.
        handler.removeCallbacksAndMessages(null)
        // Clearing the presenter's subscriptions keeps a late settings response from calling into
        // this destroyed activity.
        presenter.onStop()
        super.onDestroy()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
        builder.create()
        builder.show()
    }

    override fun showNetworkError() {
        val builder = AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.error_message_network))
            .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                // Retry sends the same settings request again, and its result goes through the
                // same view callbacks.
                presenter.getSettings()
            }
        builder.create()
        builder.show()
    }

    override fun showUpdateDialog() {
        UpdateDialogFragment.newInstance().show(supportFragmentManager, "UpdateDialog")
    }

    override fun goToLanding() {
        // 2000 ms passes before the landing screen opens.
        handler.postDelayed({
            runOnUiThread {
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // from the landing screen does not return to the splash.
                finishAffinity()
                LandingActivity.start(this@SplashActivity)
            }
        }, 2000)
    }
}
