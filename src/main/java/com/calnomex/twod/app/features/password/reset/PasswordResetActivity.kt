/*
 * Opens the password reset screen with the phone number carried as an intent extra, and the
 * activity itself only sets the layout that hosts the screen.
 */
package com.calnomex.twod.app.features.password.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class PasswordResetActivity : BaseActivity() {

    companion object {
        /**
         * PasswordResetFragment reads phone from the "phone" extra.
         */
        fun start(context: Context, phone: String) {
            val intent = Intent(context, PasswordResetActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout alone decides what is shown, and no extras are read here.
        setContentView(R.layout.activity_password_reset)
    }
}
