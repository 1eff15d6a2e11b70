/*
 * Draws one PlayItem as a number cell in one of three looks. A blocked item hides the amount
 * indicator and uses the blocked background. An unblocked item shows availableAmount out of
 * maxAmount and picks the selected or available background. create inflates the binding without
 * attaching it to the parent, leaving that to the RecyclerView.
 */
package com.calnomex.twod.app.features.play2d

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.databinding.ItemPlay2dBinding

class Play2dItemViewHolder(private val binding: ItemPlay2dBinding) : BaseViewHolder(binding.root) {
    fun bind(item: PlayItem) {

        binding.tvNumber.text = item.number

        // Both branches set indicator visibility, text color and background, so a recycled holder
        // never keeps these from the previous item.
        if(item.isBlocked){
            binding.lpiAmount.visibility = View.GONE
            binding.tvNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
            binding.clBackground.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_number_blocked)
        }else{
            binding.lpiAmount.visibility = View.VISIBLE
            // Max is set before progress so progress is not clamped to the old maximum; for
            // example, max 100 then progress 60 shows the bar 60 percent full.
            binding.lpiAmount.max = item.maxAmount
            binding.lpiAmount.progress = item.availableAmount

            if(item.isSelected){
                binding.tvNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_on_primary))
                binding.clBackground.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_number_selected)
            }else{
                binding.tvNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary))
                binding.clBackground.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_number_available)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): Play2dItemViewHolder {
            val binding = ItemPlay2dBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Play2dItemViewHolder(binding)
        }
    }
}
