/*
 * Shows a list of Section rows through SectionItemViewHolder and passes each tap on to
 * ItemClickListener with the row position and its Section. setDatas replaces the whole contents
 * and refreshes every row.
 */
package com.calnomex.twod.app.features.play2d.choosesection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.Section

class SectionItemRecyclerAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<SectionItemViewHolder>() {

    val itemList: ArrayList<Section> = ArrayList()

    fun setDatas(list: List<Section>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    /**
     * Returning the position gives each row its own view type, so a holder is never reused at a
     * different position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionItemViewHolder =
        SectionItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: SectionItemViewHolder, position: Int) {
        holder.bind(itemList[position]) {
            // The Section that the holder passes in is ignored. The item is read again from
            // itemList at the position captured when the row was bound.
            listener.onItemClick(position, itemList[position])
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, item: Section)
    }
}
