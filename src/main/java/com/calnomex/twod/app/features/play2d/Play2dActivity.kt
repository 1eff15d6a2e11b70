/*
 * Opens the 2D play screen: start packs a nullable Section and a type string into the launching
 * intent's extras, while onCreate only sets the content layout and does not read them.
 */
package com.calnomex.twod.app.features.play2d

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.data.model.Section

class Play2dActivity : BaseActivity() {

    companion object {
        fun start(context: Context, type: String, section: Section?) {
            val intent = Intent(context, Play2dActivity::class.java)
            val bundle = Bundle()
            // Readers of these extras must use the same keys, "section" and "type"; a null section
            // is stored as a null Parcelable.
            bundle.putParcelable("section", section)
            bundle.putString("type", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_2d)
    }
}
