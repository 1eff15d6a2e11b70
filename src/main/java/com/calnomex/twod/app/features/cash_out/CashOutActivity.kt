/*
 * Opens the cash-out screen. start puts a payment type string and a Parcelable payment method into
 * the intent extras. onCreate only sets the layout, leaving those extras for CashOutFragment,
 * which reads them from the activity intent.
 */
package com.calnomex.twod.app.features.cash_out

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.data.model.PaymentMethod

class CashOutActivity : BaseActivity() {
    companion object {
        fun start(context: Context, paymentType: String, paymentMethod: PaymentMethod) {
            val intent = Intent(context, CashOutActivity::class.java)
            val bundle = Bundle()
            // These keys must match the getStringExtra and getParcelableExtra calls in
            // CashOutFragment, or the fragment falls back to defaults or closes.
            bundle.putString("paymentType", paymentType)
            bundle.putParcelable("paymentMethod", paymentMethod)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_out)
    }
}
