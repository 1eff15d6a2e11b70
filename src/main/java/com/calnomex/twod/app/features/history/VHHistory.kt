/*
 * Row view holder for one BetLog in the history list: create inflates the row layout against its
 * parent, and bind fills date, transaction number, quantity, multiplier, amounts and reward state,
 * then makes both the row and its details button open HistoryDetailsActivity.
 */
package com.calnomex.twod.app.features.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.app.features.history.details.HistoryDetailsActivity
import com.calnomex.twod.data.model.BetLog
import com.calnomex.twod.databinding.ItemHistoryBinding
import com.calnomex.twod.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class VHHistory(private val binding: ItemHistoryBinding): BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): VHHistory {
            val binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHHistory(binding)
        }
    }

    fun bind(item: BetLog) {
        // A missing date or round becomes an empty string before DateTimeUtils formats the play
        // date.
        binding.tvDate.text = "${DateTimeUtils.getPlayDate(item.date ?: "", item.round ?: "")}"
        binding.tvTransactionNo.text = "#${item.transaction_no}"
        binding.tvQty.text = "${item.qty ?: ""}"

        // With a multiply round set, the multiplier also shows the round, e.g. 2 and 3 give "2
        // (R-3)".
        if (item.multiply_round != null) {
            binding.tvMultiply.text = item.multiply.toString() + " (R-" + item.multiply_round + ")"
        } else {
            binding.tvMultiply.text = item.multiply.toString()
        }

        // Locale.US symbols keep the grouping comma whatever the device locale, so 12345 shows as
        // "12,345".
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount)

        // A null reward shows a grey dash, a positive one its formatted value in green, and zero
        // or below "Lost" in red.
        if (item.reward_amount == null) {
            binding.tvRewardAmount.text = "-"
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(itemView.context,
                R.color.grey))
        } else if (item.reward_amount!! > 0){
            binding.tvRewardAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.reward_amount)
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(itemView.context,
                R.color.green))
        } else {
            binding.tvRewardAmount.text = "Lost"
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(itemView.context,
                R.color.red))
        }

        // A null cashback is formatted as 0.
        binding.tvCashBack.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.cashback_amount ?: 0)

        // A click opens details only when the transaction number is non-null, and the details
        // button below does the same.
        itemView.setOnClickListener {
            item.transaction_no?.let {
                HistoryDetailsActivity.start(itemView.context, item)
            }
        }

        binding.btnDetails.setOnClickListener {
            item.transaction_no?.let {
                HistoryDetailsActivity.start(itemView.context, item)
            }
        }
    }
}
