/*
 * Shows one payment method's logo and opens the matching cash-in or cash-out screen when tapped.
 * bind loads the logo with Glide, which shows a placeholder image if loading fails. It also sets a
 * click listener that picks the screen from the transaction type and the payment type string.
 */
package com.calnomex.twod.app.features.payment_methods

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.app.features.cash_in.bank.CashInByBankActivity
import com.calnomex.twod.app.features.cash_in.mobile_money.CashInByMobileMoneyActivity
import com.calnomex.twod.app.features.cash_out.CashOutActivity
import com.calnomex.twod.data.model.PaymentMethod
import com.calnomex.twod.databinding.ItemPaymentMethodBinding
import com.calnomex.twod.utils.Constants

class VHPaymentMethod(private val binding: ItemPaymentMethodBinding) : BaseViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup) : VHPaymentMethod {
            val binding = ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHPaymentMethod(binding)
        }
    }

    fun bind(item: PaymentMethod, paymentType: String, transactionType: Int) {
        Glide.with(itemView)
            .load(item.logo)
            .error(R.drawable.placeholder)
            .into(binding.iv)

        itemView.setOnClickListener {
            // For cash-in, a payment type of exactly "Bank" opens the bank screen and any other
            // value opens the mobile money screen. Any transaction type other than cash-in opens
            // cash-out, which also receives the payment type.
            if (transactionType == Constants.TRANSACTION_TYPE_CASH_IN) {
                if (paymentType == "Bank") {
                    CashInByBankActivity.start(itemView.context, item)
                } else {
                    CashInByMobileMoneyActivity.start(itemView.context, item)
                }
            } else {
                CashOutActivity.start(itemView.context, paymentType, item)
            }
        }
    }
}
