/*
 * Lists payment groups, each bound by a VHPaymentItem together with the transaction type given at
 * construction. setDatas replaces the whole list and redraws it.
 */
package com.calnomex.twod.app.features.payment_methods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.Payment

class PaymentRecyclerAdapter(private val transactionType: Int) : RecyclerView.Adapter<VHPaymentItem>() {

    private val itemList = ArrayList<Payment>()

    fun setDatas(list: List<Payment>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPaymentItem {
        return VHPaymentItem.create(parent)
    }

    override fun onBindViewHolder(holder: VHPaymentItem, position: Int) {
        holder.bind(itemList[position], transactionType)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int) = position
}
