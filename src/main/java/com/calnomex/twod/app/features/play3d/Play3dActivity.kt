/*
 * Starts the 3D/4D play screen with the chosen key in the intent; once created, the activity only
 * inflates its layout.
 */
package com.calnomex.twod.app.features.play3d

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class Play3dActivity : BaseActivity() {

    companion object {
        /**
         * key is "3D" or "4D"; Play3dFragment reads it from the "key" extra.
         */
        fun start(context: Context, key: String) {
            val intent = Intent(context, Play3dActivity::class.java)
            intent.putExtra("key", key)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key extra stays on the intent for the layout's content to read, and nothing here
        // checks its value.
        setContentView(R.layout.activity_play_3d)
    }
}
