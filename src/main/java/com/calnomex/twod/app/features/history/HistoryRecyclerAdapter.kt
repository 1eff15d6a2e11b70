/*
 * Keeps BetLog rows for the history list and binds each to a VHHistory; setDatas replaces the
 * list, addDatas appends a page, and both redraw all rows.
 */
package com.calnomex.twod.app.features.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.BetLog

class HistoryRecyclerAdapter: RecyclerView.Adapter<VHHistory>() {

    private val itemList: MutableList<BetLog> = ArrayList()

    fun setDatas(list: List<BetLog>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDatas(list: List<BetLog>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHHistory {
        return VHHistory.create(parent)
    }

    override fun onBindViewHolder(holder: VHHistory, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position
}
