/*
 * Holds one phone row: bind puts the number into the text view and makes the Viber label launch
 * Viber with that same number, while create inflates the row layout.
 */
package com.calnomex.twod.app.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.databinding.ItemPhoneBinding
import com.calnomex.twod.utils.extensions.launchViber

class PhoneViewHolder(private val binding: ItemPhoneBinding) : BaseViewHolder(binding.root) {

    fun bind(item: String) {
        binding.tvPhoneNumber.text = item
        binding.tvViber.setOnClickListener {
            itemView.context.launchViber(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup): PhoneViewHolder {
            // Passing false leaves attaching the row to the RecyclerView itself.
            val binding: ItemPhoneBinding = ItemPhoneBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            return PhoneViewHolder(binding)
        }
    }

}
