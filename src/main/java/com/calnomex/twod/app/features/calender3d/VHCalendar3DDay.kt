/*
 * Shows one day of a month as its 3D or 4D number, a close marker, or nothing. The text colour
 * depends on isCurrent, which is fixed when the holder is created rather than read from the day.
 */
package com.calnomex.twod.app.features.calender3d

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.Myanmar3D
import com.calnomex.twod.databinding.ItemCalender3dDayBinding

class VHCalendar3DDay(private val binding: ItemCalender3dDayBinding, private val isCurrent: Boolean) : BaseViewHolder(binding.root){

    companion object {
        fun create(parent: ViewGroup, viewType: Int, isCurrent: Boolean): VHCalendar3DDay {
            val binding =
                ItemCalender3dDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHCalendar3DDay(binding, isCurrent)
        }
    }

    fun bind(type: String, item: Myanmar3D?) {
        // Both branches set a colour, so a recycled holder never keeps its previous colour.
        if(isCurrent) {
            binding.tvNumber.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.secondary)
            )
        }
        else {
            binding.tvNumber.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.text_primary)
            )
        }

        // false shows the number and true shows the close icon. null, from either a missing item
        // or a missing flag, hides both.
        when (item?.is_close_day) {
            false -> {
                binding.ivClose.visibility = View.GONE
                binding.tvNumber.visibility = View.VISIBLE
                // item is non-null here because its flag was false. A missing number for the
                // chosen type shows as empty text.
                binding.tvNumber.text = if(type == "3D") item.three_d ?: "" else item.four_d ?: ""
            }
            true -> {
                binding.ivClose.visibility = View.VISIBLE
                binding.tvNumber.visibility = View.GONE
            }
            else -> {
                binding.ivClose.visibility = View.GONE
                binding.tvNumber.visibility = View.GONE
            }
        }
    }
}
