/*
 * Holds the month items and binds each one to a month grid holder. Every row gets the adapter's
 * single type string, so all months show either 3D or 4D numbers.
 */
package com.calnomex.twod.app.features.calender3d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.Calender3DMonthItem

class Month3DItemRecyclerAdapter(
    private val type: String
) : RecyclerView.Adapter<VH3DMonthGridItem>(){

    private val itemList : ArrayList<Calender3DMonthItem> = ArrayList()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setDatas(list : List<Calender3DMonthItem>){
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH3DMonthGridItem {
        return VH3DMonthGridItem.create(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH3DMonthGridItem, position: Int) {
        holder.bind(type, itemList[position])
    }

    /**
     * Each position is its own view type, so a holder is only recycled for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
