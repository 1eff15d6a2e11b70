/*
 * A host activity for the transaction list: start launches it with a bare intent carrying no
 * extras, and onCreate only sets the activity_transactions layout.
 */
package com.calnomex.twod.app.features.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class TransactionsActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TransactionsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)
    }
}
