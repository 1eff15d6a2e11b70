/*
 * Hosts the password creation screen. start opens it with the phone number and an optional friend
 * code packed as intent extras.
 */
package com.calnomex.twod.app.features.password.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class PasswordCreateActivity : BaseActivity() {

    companion object {

        fun start(context: Context, phone: String, friendCode: String?) {
            val intent = Intent(context, PasswordCreateActivity::class.java)
            val bundle = Bundle()
            bundle.putString("phone", phone)
            // A null friend code is stored as null. A reader that uses orEmpty, as the fragment
            // does, gets an empty string.
            bundle.putString("friendCode", friendCode)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_create)
    }
}
