/*
 * Keeps its own copy of HistoryNumber rows and binds each one to a HistoryNumberViewHolder;
 * setDatas replaces the whole list and refreshes every row.
 */
package com.calnomex.twod.app.features.history.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.HistoryNumber

class HistoryNumberRecyclerAdapter: RecyclerView.Adapter<HistoryNumberViewHolder>() {

    private val itemList = ArrayList<HistoryNumber>()

    /**
     * The list is copied, so later changes to the caller's list don't reach the adapter;
     * notifyDataSetChanged redraws every row because no diff is computed.
     */
    fun setDatas(list: List<HistoryNumber>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryNumberViewHolder {
        return HistoryNumberViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: HistoryNumberViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
