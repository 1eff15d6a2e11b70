/*
 * Keeps its own list of HistoryNumber rows and binds each one through CommissionNumberViewHolder;
 * setDatas replaces the whole list and redraws every row.
 */
package com.calnomex.twod.app.features.commission.details

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnomex.twod.data.model.HistoryNumber

class CommissionNumberRecyclerAdapter : RecyclerView.Adapter<CommissionNumberViewHolder>() {

    private var itemList: MutableList<HistoryNumber> = mutableListOf()

    /**
     * The items are copied into itemList, so later changes to the caller's list are not seen.
     */
    fun setDatas(list: List<HistoryNumber>) {
        itemList.clear()
        itemList.addAll(list)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommissionNumberViewHolder =
        CommissionNumberViewHolder.create(parent)

    override fun onBindViewHolder(holder: CommissionNumberViewHolder, position: Int) =
        holder.bind(itemList[position])


    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int =
        position
}
