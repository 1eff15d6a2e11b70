/*
 * Hosts the profile edit screen by inflating its layout; the companion start helper opens it from
 * any Context with an explicit intent and no extras.
 */
package com.calnomex.twod.app.features.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

@Suppress("unused")
class ProfileEditActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_edit)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ProfileEditActivity::class.java)
            context.startActivity(intent)
        }
    }
}
