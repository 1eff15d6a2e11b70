package com.calnomex.twod.app.features.play2d.confirmation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnomex.twod.data.model.PlayItem

/**
 * Every element of itemList must be a non-null PlayItem, or binding that row throws.
 */
class Play2dConfirmationItemRecyclerAdapter(
    private val itemList: ArrayList<out Any?>,
    private val multiplier: Int,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<Play2dConfirmationItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Play2dConfirmationItemViewHolder {
        return Play2dConfirmationItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: Play2dConfirmationItemViewHolder, position: Int) {
        val data = itemList[position]
        holder.bind((data as PlayItem?)!!, multiplier)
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

    interface ItemClickListener
}
