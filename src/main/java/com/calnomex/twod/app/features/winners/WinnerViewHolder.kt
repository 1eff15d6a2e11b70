/*
 * Inflates and fills one winner row: the profile picture loaded by Glide with a fallback drawable
 * on error, then the rank, the name and the reward amount inserted into a string resource.
 */
package com.calnomex.twod.app.features.winners

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.Winner
import com.calnomex.twod.databinding.ItemWinnerBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WinnerViewHolder(private val binding: ItemWinnerBinding) : BaseViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): WinnerViewHolder {
            val binding = ItemWinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WinnerViewHolder(binding)
        }
    }

    fun bind(item: Winner) {
        // Clips the loaded picture to the image view's outline shape.
        binding.ivProfilePic.clipToOutline = true
        Glide.with(itemView.context).load(item.profile)
            .error(R.drawable.ic_profile_pic)
            .into(binding.ivProfilePic)
        binding.tvRank.text = item.rank?.toString()
        binding.tvName.text = item.name
        // A null amount shows as 0; Locale.US symbols fix the grouping separator, so 1234567
        // becomes "1,234,567" before being inserted into lbl_kyats.
        binding.tvRewardAmount.text = String.format(
            itemView.context.getString(R.string.lbl_kyats),
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount ?: 0)
        )
    }
}
