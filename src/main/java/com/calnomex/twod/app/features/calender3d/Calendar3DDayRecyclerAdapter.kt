/*
 * Feeds a list of Myanmar3D entries into a RecyclerView. The adapter keeps its own copy of the
 * list, creates each holder with its isCurrent flag and binds each row with its type string.
 */
package com.calnomex.twod.app.features.calender3d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.Myanmar3D

class Calendar3DDayRecyclerAdapter(private val isCurrent: Boolean, private val type: String) : RecyclerView.Adapter<VHCalendar3DDay>() {

    private val itemList = ArrayList<Myanmar3D>()

    /**
     * Replaces the whole copy and redraws every row, so later changes to the caller's list are not
     * seen.
     */
    fun setDataList(list: List<Myanmar3D>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHCalendar3DDay {
        return VHCalendar3DDay.create(parent, viewType, isCurrent)
    }

    override fun onBindViewHolder(holder: VHCalendar3DDay, position: Int) {
        holder.bind(type, itemList[position])
    }

    /**
     * Returning the position makes every row its own view type, so holders are not reused across
     * positions. create receives that position as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
