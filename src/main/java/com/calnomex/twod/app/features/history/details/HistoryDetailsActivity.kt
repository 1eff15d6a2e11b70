/*
 * Screen for one bet's details: start packs the BetLog into the intent as a parcelable under
 * "history" and launches it, and onCreate only sets the details layout.
 */
package com.calnomex.twod.app.features.history.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.data.model.BetLog

class HistoryDetailsActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_details)
    }

    companion object {
        fun start(context: Context, betLog: BetLog) {
            val startIntent = Intent(context, HistoryDetailsActivity::class.java)
            val bundle = Bundle()
            // This key must match the one HistoryDetailsFragment reads from its activity's intent.
            bundle.putParcelable("history", betLog)
            startIntent.putExtras(bundle)
            context.startActivity(startIntent)
        }
    }
}
