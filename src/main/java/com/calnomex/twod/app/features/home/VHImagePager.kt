/*
 * Binds one banner into an inflated item: Glide loads its image and falls back to a drawable on
 * failure, and a tap opens its link.
 */
package com.calnomex.twod.app.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.Banner
import com.calnomex.twod.databinding.ItemBannerBinding
import com.calnomex.twod.utils.URLViewUtils

class VHImagePager(private val binding: ItemBannerBinding) : BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): VHImagePager {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHImagePager(binding)
        }
    }

    fun bind(item: Banner) {
        Glide.with(itemView)
            .load(item.image)
            .error(R.drawable.logo_full_v_white)
            .into(binding.iv)

        binding.iv.setOnClickListener {
            // Banners without a link ignore taps. The listener is set on every bind and replaces
            // the previous one.
            if (null != item.link)
                URLViewUtils.showURL(binding.root.context, item.link)
        }
    }
}
