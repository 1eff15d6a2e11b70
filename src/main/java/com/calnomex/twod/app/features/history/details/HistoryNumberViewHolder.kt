/*
 * Shows one HistoryNumber row: the number as text, the amount with thousands separators, and a
 * reward cell whose text and colour depend on reward_amount. Views come from
 * ItemHistoryNumberBinding, which create inflates without attaching it to the parent, as a
 * RecyclerView expects.
 */
package com.calnomex.twod.app.features.history.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.HistoryNumber
import com.calnomex.twod.databinding.ItemHistoryNumberBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class HistoryNumberViewHolder(private val binding: ItemHistoryNumberBinding): BaseViewHolder(binding.root) {

    fun bind(item: HistoryNumber) {
        binding.tvNumber.text = item.number

        // US symbols keep the separator a comma whatever the device locale, and the pattern has no
        // decimal places, e.g. 1234567 becomes "1,234,567".
        val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvAmount.text = formatter.format(item.amount)

        // A null reward shows "-" in grey. A positive one is green, e.g. 1500 gives "1,500", or
        // "1,500 (R)" when reward_type is "R". Zero or negative shows "0" in grey.
        if (item.reward_amount == null) {
            binding.tvRewardAmount.text = "-"
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
        } else if (item.reward_amount > 0) {
            if (item.reward_type == "R") {
                binding.tvRewardAmount.text = "${formatter.format(item.reward_amount)} (${item.reward_type})"
            } else {
                binding.tvRewardAmount.text = formatter.format(item.reward_amount)
            }
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))

        } else {
            binding.tvRewardAmount.text = "0"
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
        }
    }

    companion object {
        fun create(parent: ViewGroup): HistoryNumberViewHolder {
            val binding = ItemHistoryNumberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HistoryNumberViewHolder(binding)
        }
    }
}
