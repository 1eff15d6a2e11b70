/*
 * Shows one payment group as a row holding a horizontal list of its methods. create inflates the
 * row and sets up the inner list once. Each bind builds a new PaymentMethodRecyclerAdapter from
 * the group's type and the transaction type, attaches it, and then gives it the group's methods.
 */
package com.calnomex.twod.app.features.payment_methods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.app.base.BaseViewHolder
import com.calnomex.twod.data.model.Payment
import com.calnomex.twod.databinding.ItemPaymentBinding

class VHPaymentItem(private val binding: ItemPaymentBinding) : BaseViewHolder(binding.root) {
    /**
     * Each holder keeps the adapter of its own most recent bind.
     */
    private var adapter: PaymentMethodRecyclerAdapter? = null

    companion object {
        fun create(parent: ViewGroup) : VHPaymentItem {
            val binding = ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                rv.setHasFixedSize(true)
                rv.isNestedScrollingEnabled = false
                rv.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            }
            return VHPaymentItem(binding)
        }
    }

    fun bind(item: Payment, transactionType: Int) {
        // A group with no type is treated as "Bank".
        adapter = PaymentMethodRecyclerAdapter(item.type ?: "Bank", transactionType).apply {
            notifyDataSetChanged()
        }
        binding.rv.adapter = adapter

        // A null method list is passed on as an empty list.
        adapter?.setDataList(item.data ?: listOf())
    }
}
