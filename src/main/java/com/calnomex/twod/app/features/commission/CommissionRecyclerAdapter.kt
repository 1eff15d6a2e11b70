/*
 * Holds the commission rows shown in the list and binds each one to a VHCommission. setDatas
 * replaces the rows with a first page, and addDatas appends a further page; both redraw the whole
 * list.
 */
package com.calnomex.twod.app.features.commission

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.Commission

class CommissionRecyclerAdapter : RecyclerView.Adapter<VHCommission>() {

    /**
     * Backs getItemCount and binding. Incoming lists are copied in rather than kept, so later
     * changes to a caller's list don't reach the adapter.
     */
    private val itemList = mutableListOf<Commission>()

    fun setDatas(list : List<Commission>){
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDatas(list : List<Commission>){
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHCommission {
        return VHCommission.create(parent)
    }

    override fun onBindViewHolder(holder: VHCommission, position: Int) {
        holder.bind(itemList[position])
    }

    // Each position gets its own view type, so holders are not recycled across rows
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
