/*
 * Opens the commission details screen: start packs a Commission as a parcelable extra under
 * KEY_DATA into the launching intent, and onCreate only inflates the layout, leaving
 * CommissionDetailsFragment to read that extra back from this activity's intent.
 */
package com.calnomex.twod.app.features.commission.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.data.model.Commission

class CommissionDetailsActivity : BaseActivity() {

    companion object {

        /**
         * Extra key shared with CommissionDetailsFragment, which reads it back with
         * getParcelableExtra.
         */
        const val KEY_DATA = "commission"

        fun start(context: Context, commission: Commission) {
            val intent = Intent(context, CommissionDetailsActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(KEY_DATA, commission)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commission_details)
    }
}
