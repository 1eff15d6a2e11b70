/*
 * Displays a list of PaymentMethod rows, each bound by VHPaymentMethod together with the payment
 * type and transaction type fixed when the adapter is built. setDataList replaces the whole list
 * and redraws every row.
 */
package com.calnomex.twod.app.features.payment_methods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.PaymentMethod

class PaymentMethodRecyclerAdapter(private val paymentType: String, private val transactionType: Int) : RecyclerView.Adapter<VHPaymentMethod>() {

    private val itemList = arrayListOf<PaymentMethod>()

    fun setDataList(list: List<PaymentMethod>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPaymentMethod {
        return VHPaymentMethod.create(parent)
    }

    override fun onBindViewHolder(holder: VHPaymentMethod, position: Int) {
        holder.bind(itemList[position], paymentType,transactionType)
    }
}
