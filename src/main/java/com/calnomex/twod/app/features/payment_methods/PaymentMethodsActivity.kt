/*
 * Screen that inflates activity_payment_methods and is opened through start, which stores the
 * transaction type as an int extra under "TransactionType". PaymentMethodsFragment reads that same
 * key from its host activity's intent.
 */
package com.calnomex.twod.app.features.payment_methods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class PaymentMethodsActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_payment_methods)
	}

	companion object {
		fun start(context: Context, transactionType: Int) {
			val intent = Intent(context, PaymentMethodsActivity::class.java)
			val bundle = Bundle().apply {
				putInt("TransactionType", transactionType)
			}
			intent.putExtras(bundle)
			context.startActivity(intent)
		}
	}
}
