/*
 * Fills one commission row from a Commission and opens its details screen on tap. Text fields
 * missing from bet_log show a dash, and amounts are grouped by thousands.
 */
package com.calnomex.twod.app.features.commission

import android.view.LayoutInflater
import android.view.ViewGroup
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.app.features.commission.details.CommissionDetailsActivity
import com.calnomex.twod.data.model.Commission
import com.calnomex.twod.databinding.ItemCommissionBinding
import com.calnomex.twod.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class VHCommission(private val binding: ItemCommissionBinding) : BaseViewHolder(binding.root){

    companion object {
        fun create(parent: ViewGroup): VHCommission {
            val binding = ItemCommissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHCommission(binding)
        }
    }

    fun bind(item: Commission) {
        // A missing date or round falls back to an empty string before DateTimeUtils formats it.
        binding.tvDate.text = DateTimeUtils.getPlayDate(item.date ?: "",item.bet_log?.round ?: "")
        binding.tvTransactionNo.text = item.bet_log?.transaction_no ?: "-"
        binding.tvCustomerName.text = item.bet_log?.commission_customer ?: "-"
        // Locale.US symbols keep a comma as the group separator whatever the device locale, and
        // the #,### pattern shows no decimals. For example, 1234567 shows as 1,234,567.
        binding.tvAmount.text =  DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount)
        binding.tvQty.text =  item.bet_log?.qty?.toString() ?: "-"
        binding.tvPercentage.text = String.format(itemView.context.getString(R.string.lbl_percentage_placeholder),item.commission_percentage)
        binding.tvCommissionAmount.text =  DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.commission_amount)

        // Rows without a bet_log ignore the tap. Only rows that have one start
        // CommissionDetailsActivity with the item.
        itemView.setOnClickListener {
            if (item.bet_log != null)
                CommissionDetailsActivity.start(itemView.context,item)
        }
    }
}
