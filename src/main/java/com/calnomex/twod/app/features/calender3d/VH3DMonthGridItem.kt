/*
 * Binds one month cell. It shows the month name trimmed to three uppercase letters and fills a
 * nested list with that month's day entries through a new day adapter. That adapter is told
 * whether any day in the month is marked current. create configures the nested list once per
 * inflated holder, while bind installs a fresh adapter each time.
 */
package com.calnomex.twod.app.features.calender3d

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.Calender3DMonthItem
import com.calnomex.twod.databinding.ItemCalender3dBinding
import com.calnomex.twod.utils.DateTimeUtils

class VH3DMonthGridItem(private val binding: ItemCalender3dBinding) : BaseViewHolder(binding.root){

    companion object {

        fun create(parent: ViewGroup, viewType: Int): VH3DMonthGridItem {
            val binding =
                ItemCalender3dBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.rvNumbers.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
            }

            // A span count of 1 stacks the days in a single column.
            val mLayoutManager = GridLayoutManager(binding.root.context, 1)
            binding.rvNumbers.layoutManager = mLayoutManager
            return VH3DMonthGridItem(binding)
        }

        /**
         * Lives in the companion, so every holder shares it, and it refers to whichever bind ran
         * last.
         */
        private var adapter: Calendar3DDayRecyclerAdapter? = null
    }

    fun bind(type: String, item: Calender3DMonthItem) {
        // A null day list gives a null here, which counts as no current day.
        val currentDay = item.threeDList?.find { it.is_current }
        if(currentDay != null){
            binding.llMonth.background = itemView.context.getDrawable(R.drawable.bg_card)
            binding.tvMonth.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.text_secondary)
            )
        } else {
            binding.llMonth.background = itemView.context.getDrawable(R.drawable.bg_card)
            binding.tvMonth.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.text_secondary)
            )
        }

        // The name is cut to three characters and uppercased, so a name such as January shows JAN.
        // A null name leaves the text null.
        binding.tvMonth.text = DateTimeUtils.getMonthAsString(item.month)?.take(3)?.uppercase()

        adapter = Calendar3DDayRecyclerAdapter(
            currentDay != null,
            type
        )
        adapter?.notifyDataSetChanged()
        binding.rvNumbers.adapter = adapter

        // A null day list is passed as an empty list.
        adapter?.setDataList(item.threeDList ?: emptyList())
    }
}
