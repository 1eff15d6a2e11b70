package com.calnomex.twod.app.features.play3d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.PlayItem

/**
 * itemList is untyped; every element must be a PlayItem, or binding that row throws
 * ClassCastException.
 */
class Play3dItemRecyclerAdapter(private val itemList: ArrayList<*>, private val multiplier: Int) :
    RecyclerView.Adapter<Play3dItemViewHolder>() {

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Play3dItemViewHolder {
        return Play3dItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: Play3dItemViewHolder, position: Int) {
        // The cast happens at bind time, so a wrong element fails only when its row is shown.
        val item = itemList[position] as PlayItem
        holder.bind(item, multiplier)
    }

    // One view type per position
    override fun getItemViewType(position: Int): Int = position
}
