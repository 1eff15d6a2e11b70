/*
 * Opens the bank cash-in screen from its layout; start puts the chosen payment method into the
 * launching intent, where CashInByBankFragment reads it back.
 */
package com.calnomex.twod.app.features.cash_in.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.data.model.PaymentMethod

class CashInByBankActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_in_by_bank)
    }

    companion object {
        fun start(context: Context, paymentMethod: PaymentMethod) {
            val intent = Intent(context, CashInByBankActivity::class.java)
            val bundle = Bundle()
            // The "PaymentMethod" key must match the fragment's lookup, or the screen finishes at
            // once.
            bundle.putParcelable("PaymentMethod", paymentMethod)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
