/*
 * Shows the mobile-money cash-in layout, and its companion start launches it with the chosen
 * PaymentMethod packed into the intent as a Parcelable extra.
 */
package com.calnomex.twod.app.features.cash_in.mobile_money

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.data.model.PaymentMethod

class CashInByMobileMoneyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_in_by_mobile_money)
    }

    companion object {
        fun start(context: Context, paymentMethod: PaymentMethod) {
            // No new-task flag is set, so the context passed in should be an Activity.
            context.startActivity(Intent(context, CashInByMobileMoneyActivity::class.java)
                .apply {
                    val bundle = Bundle()
                    // Stored under the key "PaymentMethod", so code reading it back from the
                    // intent must use the same key.
                    bundle.putParcelable("PaymentMethod", paymentMethod)
                    this.putExtras(bundle)
                }
            )
        }
    }
}
