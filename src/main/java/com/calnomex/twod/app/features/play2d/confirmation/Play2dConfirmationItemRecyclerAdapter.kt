/*
 * Binds each play item in the list to a confirmation row and passes every row the same multiplier.
 */
package com.calnomex.twod.app.features.play2d.confirmation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnomex.twod.data.model.PlayItem

class Play2dConfirmationItemRecyclerAdapter(
    private val itemList: ArrayList<PlayItem>,
    private val multiplier: Int,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<Play2dConfirmationItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Play2dConfirmationItemViewHolder {
        return Play2dConfirmationItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: Play2dConfirmationItemViewHolder, position: Int) {
        holder.bind(itemList[position], multiplier)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses a row's view for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface ItemClickListener
}
