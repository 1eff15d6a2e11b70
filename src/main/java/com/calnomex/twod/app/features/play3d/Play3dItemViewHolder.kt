/*
 * Shows one play entry's number, the shared multiplier and the formatted amount, and turns taps on
 * the remove, minus, plus and amount views into PlayItemChangeEvent posts on RxBus. The holder
 * keeps no state of its own. The create method inflates the row layout, and bind runs on every
 * binding. Each bind replaces all four click listeners, so the posted event always carries the
 * item most recently bound to this row.
 */
package com.calnomex.twod.app.features.play3d

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.PlayItemChangeEvent
import com.calnomex.twod.databinding.ItemPlayConfirmationBinding
import com.calnomex.twod.utils.RxBus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Play3dItemViewHolder(private val binding: ItemPlayConfirmationBinding) : BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): Play3dItemViewHolder {
            // The row is not attached to the parent here because the RecyclerView adds it itself,
            // but the parent is still passed so the layout's params are resolved against it.
            val binding = ItemPlayConfirmationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Play3dItemViewHolder(binding)
        }
    }

    fun bind(item: PlayItem, multiplier: Int) {
        binding.tvNumber.text = item.number
        binding.tvMultiply.text = multiplier.toString()
        // Using Locale.US symbols keeps the grouping separator a comma whatever the device locale,
        // so 12500 shows as 12,500. The pattern has no fraction digits, so any fractional part is
        // rounded off.
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount)
        // Event types: 1 = remove, 2 = plus, 3 = minus, 4 = edit amount
        binding.ivRemove.setOnClickListener {
            // adapterPosition is read when the tap happens, not when bind runs, so it reflects the
            // row's current place in the adapter; RecyclerView reports NO_POSITION for a row that
            // is no longer bound.
            RxBus.get().post(PlayItemChangeEvent(PlayItemChangeEvent.ITEM_REMOVE, adapterPosition, item))
        }

        binding.ivMinus.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(PlayItemChangeEvent.ITEM_MINUS, adapterPosition, item))
        }

        binding.ivPlus.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(PlayItemChangeEvent.ITEM_PLUS, adapterPosition, item))
        }

        binding.tvAmount.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(PlayItemChangeEvent.ITEM_AMOUNT, adapterPosition, item))
        }
    }

}
