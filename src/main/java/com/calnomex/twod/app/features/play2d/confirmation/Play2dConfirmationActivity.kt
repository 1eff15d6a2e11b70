/*
 * Opens the 2D play confirmation screen. start packs the section, date, chosen items, total, key
 * and type into intent extras, and onCreate only sets the layout. Play2dConfirmationFragment reads
 * those extras back from this activity's intent, so the extra names here must match the ones it
 * looks up.
 */
package com.calnomex.twod.app.features.play2d.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.Section

class Play2dConfirmationActivity : BaseActivity() {

    companion object {
        /**
         * section may be null and is stored as is. The fragment falls back to an empty name and an
         * empty close time in that case.
         */
        fun start(context: Context, section: Section?, date: String, itemList: ArrayList<PlayItem>, totalAmount: Int, key: String, type: String) {
            val intent = Intent(context, Play2dConfirmationActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("section", section)
            bundle.putString("date", date)
            bundle.putParcelableArrayList("itemList", itemList)
            bundle.putInt("totalAmount", totalAmount)
            bundle.putString("key", key)
            bundle.putString("type", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_2d_confirmation)
    }
}
