/*
 * Shows PlayItem entries and toggles their selection on tap. setDatas replaces the whole list,
 * each row is drawn by Play2dItemViewHolder, and a tap on an unblocked row flips isSelected in
 * place, redraws that row, then reports it to the listener.
 */
package com.calnomex.twod.app.features.play2d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.PlayItem

class Play2dItemRecyclerAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<Play2dItemViewHolder>() {

    private val itemList: ArrayList<PlayItem> = arrayListOf()

    fun setDatas(list: List<PlayItem>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Play2dItemViewHolder {
        return Play2dItemViewHolder.create(parent)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: Play2dItemViewHolder, position: Int) {
        holder.bind(itemList[position])
        holder.itemView.setOnClickListener {
            // Blocked items ignore taps, so the listener never hears of them.
            if(itemList[position].isBlocked){
                return@setOnClickListener
            }else{
                itemList[position].isSelected = !itemList[position].isSelected
                notifyItemChanged(position)
                listener.onItemClick(position, itemList[position])
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int,item: PlayItem)
    }

}
