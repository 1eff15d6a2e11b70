/*
 * Shows a list of phone number strings, one row per item, creating rows with
 * PhoneViewHolder.create and filling them with bind.
 */
package com.calnomex.twod.app.features.profile

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class PhoneItemRecyclerAdapter(private val itemList: List<String>) :
        RecyclerView.Adapter<PhoneViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        return PhoneViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * Returning the position makes each row its own view type, so holders are never reused across
     * positions.
     */
    override fun getItemViewType(position: Int) = position
}
