/*
 * Opens the transaction details screen: start packs a Transaction as a Parcelable extra under the
 * key "transaction" and launches the activity, whose onCreate only sets its layout.
 */
package com.calnomex.twod.app.features.transaction.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.data.model.Transaction

class TransactionDetailsActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)
    }

    companion object{
        fun start(context: Context, transaction: Transaction){
            val intent = Intent(context, TransactionDetailsActivity::class.java)
            val extras = Bundle()
            // This key must match the one TransactionDetailsFragment reads from its host
            // activity's intent.
            extras.putParcelable("transaction",transaction)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

}
