/*
 * Inflates one item_section row, shows a section's name, and sends taps on that name to the
 * callback given at bind time. bind replaces the click listener each time, so a rebound holder
 * reports its newest Section.
 */
package com.calnomex.twod.app.features.play2d.choosesection

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.Section
import com.calnomex.twod.databinding.ItemSectionBinding

class SectionItemViewHolder(
    private val binding: ItemSectionBinding,
) : BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SectionItemViewHolder {
            return SectionItemViewHolder(
                ItemSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(item: Section, onItemClick: (Section) -> Unit) {
        binding.tvSection.text = item.name

        // Only the name text is clickable, not the whole row.
        binding.tvSection.setOnClickListener {
            onItemClick(item)
        }
    }
}
