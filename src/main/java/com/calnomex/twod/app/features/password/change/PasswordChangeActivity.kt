/*
 * Shows an activity that only sets its layout from activity_password_change and holds no logic of
 * its own.
 */
package com.calnomex.twod.app.features.password.change

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class PasswordChangeActivity : BaseActivity() {
    companion object {
        /**
         * No intent flags are set, so it opens above the caller and finishing it returns there.
         */
        fun start(context: Context) {
            val intent = Intent(context, PasswordChangeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_change)
    }
}
