/*
 * Inflates one commission number row and fills in its number, amount and commission amount text.
 */
package com.calnomex.twod.app.features.commission.details

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.HistoryNumber
import com.calnomex.twod.databinding.ItemCommissionNumberBinding

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CommissionNumberViewHolder(private val binding: ItemCommissionNumberBinding) : BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): CommissionNumberViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val binding = ItemCommissionNumberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CommissionNumberViewHolder(binding)
        }
    }

    fun bind(item: HistoryNumber) {
        binding.tvNumber.text = item.number
        // Both amounts use comma grouping with US symbols and no decimal places; for example,
        // 25000 shows as "25,000", and any fraction is rounded away.
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount)
        binding.tvCommissionAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.commission_amount)
    }
}
