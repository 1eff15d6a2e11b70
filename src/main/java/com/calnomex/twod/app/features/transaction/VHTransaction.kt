/*
 * Fills one transaction row and opens that transaction's details when the row is tapped. create
 * inflates the row layout. bind writes type, date, bank, amount and status, putting "-" in place
 * of missing text and colouring the status through statusColor.
 */
package com.calnomex.twod.app.features.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.app.features.transaction.details.TransactionDetailsActivity
import com.calnomex.twod.data.model.Transaction
import com.calnomex.twod.data.model.statusColor
import com.calnomex.twod.databinding.ItemTransactionBinding
import com.calnomex.twod.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class VHTransaction(private val binding: ItemTransactionBinding) : BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): VHTransaction {
            val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHTransaction(binding)
        }
    }

    fun bind(item: Transaction) {
        binding.tvType.text = item.type ?: "-"
        // Converts the server pattern into day, short month, year and 12-hour time; a null
        // created_at is passed on as an empty string.
        binding.tvDate.text = DateTimeUtils.getFormattedDate(item.created_at ?: "", "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, h:mm a")
        binding.tvBank.text = item.bank ?: "-"
        // US symbols give comma grouping, so 1500000 shows as 1,500,000; a null amount shows as 0.
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount ?: 0)
        binding.tvStatus.text = item.status ?: "-"
        binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, item.statusColor()))

        itemView.setOnClickListener {
            TransactionDetailsActivity.start(itemView.context, item)
        }
    }
}
