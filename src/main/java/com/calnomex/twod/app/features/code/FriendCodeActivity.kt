/*
 * Opens the friend-code screen: the activity only inflates its layout, and the static start method
 * lets any caller holding a Context launch it by an explicit intent.
 */
package com.calnomex.twod.app.features.code

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class FriendCodeActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_code)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, FriendCodeActivity::class.java))
        }

    }
}
