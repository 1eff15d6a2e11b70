/*
 * Hosts the register and login screen: start() launches it from any Context with a plain Intent
 * carrying no extras, and onCreate only sets activity_register_login as its content.
 */
package com.calnomex.twod.app.features.registerlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class RegisterLoginActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterLoginActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_login)
    }
}
