/*
 * Fills one confirmation row from a play item: the number, the multiplier and a grouped amount.
 * The remove, minus, plus and amount controls do not call back into the adapter. Each posts a
 * PlayItemChangeEvent on the RxBus with an action code, the row's position and the item, so a
 * subscriber elsewhere handles every change.
 */
package com.calnomex.twod.app.features.play2d.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.PlayItemChangeEvent
import com.calnomex.twod.databinding.ItemPlayConfirmationBinding
import com.calnomex.twod.utils.RxBus

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Play2dConfirmationItemViewHolder
(private val binding: ItemPlayConfirmationBinding) : BaseViewHolder(binding.root) {

    // Colours the number red when the item is flagged as an error.
    fun bind(
        item: PlayItem,
        multiplier: Int
    ) {
        if (item.isError) {
            binding.tvNumber.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red
                )
            )
        } else {
            binding.tvNumber.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.text_primary
                )
            )
        }

        binding.tvNumber.text = item.number
        binding.tvMultiply.text = multiplier.toString()
        // Locale.US pins the grouping separator to a comma whatever the device locale is, so 12500
        // shows as "12,500".
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
            .format(item.amount)

        // Listeners are replaced on every bind, so a recycled holder posts the item it was last
        // bound to. adapterPosition is read at click time, not bind time, and is NO_POSITION (-1)
        // while the row has no adapter position.
        binding.ivRemove.setOnClickListener {
            RxBus.get()
                .post(
                    PlayItemChangeEvent(
                        PlayItemChangeEvent.ITEM_REMOVE,
                        adapterPosition,
                        item
                    )
                )
        }
        binding.ivMinus.setOnClickListener {
            RxBus.get()
                .post(
                    PlayItemChangeEvent(
                        PlayItemChangeEvent.ITEM_MINUS,
                        adapterPosition,
                        item
                    )
                )
        }
        binding.ivPlus.setOnClickListener {
            RxBus.get()
                .post(
                    PlayItemChangeEvent(
                        PlayItemChangeEvent.ITEM_PLUS,
                        adapterPosition,
                        item
                    )
                )
        }
        binding.tvAmount.setOnClickListener {
            RxBus.get()
                .post(
                    PlayItemChangeEvent(
                        PlayItemChangeEvent.ITEM_AMOUNT,
                        adapterPosition,
                        item
                    )
                )
        }
    }


    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row view to the parent itself.
         */
        fun create(parent: ViewGroup): Play2dConfirmationItemViewHolder {
            val binding = ItemPlayConfirmationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Play2dConfirmationItemViewHolder(binding)
        }
    }
}
