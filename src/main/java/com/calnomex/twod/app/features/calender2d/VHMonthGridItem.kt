/*
 * Binds one day cell of a month grid from a Calender2DDayItem, choosing between an open cell with
 * results, a closed-day cell or a blank cell. create inflates the item layout and wraps it in a
 * holder, and bind then fills that holder's views. The type string decides the content: "TW" shows
 * only the AM tw value, and any other type shows the AM and PM two_d values. setCurrentDate
 * restyles the card for the current day, and in "2D" mode a tap on an open day opens a date dialog
 * for that day.
 */
package com.calnomex.twod.app.features.calender2d

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.Calender2DDayItem
import com.calnomex.twod.databinding.ItemCalender2dBinding

class VHMonthGridItem(
        private val binding: ItemCalender2dBinding
) : BaseViewHolder(binding.root) {


    companion object {
        fun create(parent: ViewGroup): VHMonthGridItem {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView attaches the item view itself.
            val binding : ItemCalender2dBinding = ItemCalender2dBinding.inflate(layoutInflater, parent, false)

            return VHMonthGridItem(binding)
        }
    }

    /**
     * Holders are recycled, so each branch sets visibility and text itself. A cell whose
     * dateStatus is not 1 only hides llDate, and its child views keep the state of the previous
     * item while hidden.
     */
    fun bind(type : String, item: Calender2DDayItem) {
        if (item.dateStatus == 1) {
            binding.llDate.visibility = View.VISIBLE
            binding.tvDate.text = item.engDay
            // A null twoD or is_current counts as not current.
            val isCurrent = item.twoD?.is_current == true
            setCurrentDate(isCurrent)
            if (item.twoD?.is_close_day == false) {
                binding.llClose.visibility = View.INVISIBLE
                binding.llOpen.visibility = View.VISIBLE
                // "TW" removes the PM view entirely with GONE, while other types keep a PM slot.
                if (type == "TW") {
                    binding.tvPM.visibility = View.GONE
                    if (!item.twoD?.am?.tw.isNullOrEmpty()) {
                        binding.tvAM.visibility = View.VISIBLE
                        binding.tvAM.text = item.twoD?.am?.tw
                    } else {
                        // INVISIBLE keeps the slot's space, so cells with and without a result
                        // stay the same height.
                        binding.tvAM.visibility = View.INVISIBLE
                        binding.tvAM.text = itemView.context.getString(R.string.hint_2d)
                    }
                } else {
                    if (!item.twoD?.am?.two_d.isNullOrEmpty()) {
                        binding.tvAM.visibility = View.VISIBLE
                        binding.tvAM.text = item.twoD?.am?.two_d
                    } else {
                        binding.tvAM.visibility = View.INVISIBLE
                        binding.tvAM.text = itemView.context.getString(R.string.hint_2d)
                    }

                    // This condition is the reverse of the AM check above: an empty PM value is
                    // tested first.
                    if (item.twoD?.pm?.two_d.isNullOrEmpty()) {
                        binding.tvPM.visibility = View.INVISIBLE
                        binding.tvPM.text = itemView.context.getString(R.string.hint_2d)
                    } else {
                        binding.tvPM.visibility = View.VISIBLE
                        binding.tvPM.text = item.twoD?.pm?.two_d
                    }
                }
            } else if (item.twoD?.is_close_day == true) {
                binding.llClose.visibility = View.VISIBLE
                binding.llOpen.visibility = View.INVISIBLE
                binding.tvAM.text = itemView.context.getString(R.string.hint_2d)
                binding.tvPM.text = itemView.context.getString(R.string.hint_2d)
            } else {
                binding.llClose.visibility = View.INVISIBLE
                binding.llOpen.visibility = View.INVISIBLE
                binding.tvAM.text = itemView.context.getString(R.string.hint_2d)
                binding.tvPM.text = itemView.context.getString(R.string.hint_2d)
            }
        } else {
            binding.llDate.visibility = View.INVISIBLE
        }

        // A tap opens the dialog only in "2D" mode, and only for a day whose is_close_day is
        // exactly false.
        if (type == "2D") {
            binding.llDate.setOnClickListener {
                if (item.twoD?.is_close_day == false) {
                    // twoD!! cannot fail here, because is_close_day == false already requires twoD
                    // to be non-null.
                    val dateDialogFragment = Calendar2DDateDialogFragment.newInstance(item.twoD!!)
                    // The cast throws ClassCastException if the holder's context is not an
                    // AppCompatActivity.
                    val activity = itemView.context as AppCompatActivity
                    dateDialogFragment.show(activity.supportFragmentManager, "2D")
                }
            }
        }
    }

    /**
     * Both branches set the background and all three text colours, so a recycled cell never keeps
     * the previous day's highlight.
     */
    private fun setCurrentDate(isCurrent: Boolean) {
        if (isCurrent) {
            binding.llDate.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_card_primary)
            binding.tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            binding.tvAM.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            binding.tvPM.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        } else {
            binding.llDate.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_card)
            binding.tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
            binding.tvAM.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary))
            binding.tvPM.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary))
        }
    }
}
