/*
 * Keeps the transactions shown in a RecyclerView. setDatas replaces them for a first page and
 * addDatas appends later pages. Each item is bound to its own VHTransaction. Both update methods
 * refresh the whole list.
 */
package com.calnomex.twod.app.features.transaction

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.Transaction

class TransactionRecyclerAdapter : RecyclerView.Adapter<VHTransaction>() {

    private val itemList: MutableList<Transaction> = mutableListOf()

    fun setDatas(list: List<Transaction>) {
        // The list is cleared before adding, so passing an empty list leaves the view empty.
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDatas(list: List<Transaction>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHTransaction {
        return VHTransaction.create(parent)
    }

    override fun onBindViewHolder(holder: VHTransaction, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * Each position gets its own view type, so a holder is only ever reused at the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
