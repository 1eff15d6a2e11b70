/*
 * Shows a list of Winner rows. setDatas replaces the list and addDatas appends to it, and both
 * redraw every row through notifyDataSetChanged.
 */
package com.calnomex.twod.app.features.winners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.Winner

class WinnerRecyclerAdapter : RecyclerView.Adapter<WinnerViewHolder>() {

    private val itemList = ArrayList<Winner>()

    fun setDatas(list: List<Winner>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDatas(list: List<Winner>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder {
        return WinnerViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * Each position is its own view type, so a holder built for one row is never rebound to
     * another.
     */
    override fun getItemViewType(position: Int) = position
}
