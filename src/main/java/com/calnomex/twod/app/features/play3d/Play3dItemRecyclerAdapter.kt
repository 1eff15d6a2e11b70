/*
 * Shows each PlayItem from itemList as one row, inflating rows through Play3dItemViewHolder.create
 * and passing the same multiplier to every bind call, so every row displays one shared multiplier.
 */
package com.calnomex.twod.app.features.play3d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.PlayItem

class Play3dItemRecyclerAdapter(private val itemList: ArrayList<PlayItem>, private val multiplier: Int) :
    RecyclerView.Adapter<Play3dItemViewHolder>() {

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Play3dItemViewHolder {
        return Play3dItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: Play3dItemViewHolder, position: Int) {
        holder.bind(itemList[position], multiplier)
    }

    // One view type per position
    override fun getItemViewType(position: Int): Int = position
}
