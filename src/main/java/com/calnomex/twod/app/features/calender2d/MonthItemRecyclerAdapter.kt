/*
 * Holds the grid's day items and binds each one to a VHMonthGridItem together with the type
 * string. setDatas replaces the whole list and redraws everything. getItemViewType returns the
 * position, so each cell gets its own view type and holders are never reused between positions.
 */
package com.calnomex.twod.app.features.calender2d

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnomex.twod.data.model.Calender2DDayItem

class MonthItemRecyclerAdapter(private val type: String) :
    RecyclerView.Adapter<VHMonthGridItem>() {

    private val itemList = mutableListOf<Calender2DDayItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHMonthGridItem {
        return VHMonthGridItem.create(parent)
    }

    override fun onBindViewHolder(holder: VHMonthGridItem, position: Int) {
        holder.bind(type, itemList[position])
    }

    fun setDatas(list: List<Calender2DDayItem>) {
        this.itemList.clear()
        this.itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
