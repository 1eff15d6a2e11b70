/*
 * Shows a list of banners as pages, binding each one through VHImagePager. setDatas replaces the
 * whole list and asks for a full rebind.
 */
package com.calnomex.twod.app.features.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.twod.data.model.Banner

class ImagePagerRecyclerAdapter : RecyclerView.Adapter<VHImagePager>() {

    private val itemList: ArrayList<Banner> = ArrayList()

    /**
     * Items are copied into the adapter's own list, so later edits to the caller's list do not
     * change what is shown.
     */
    fun setDatas(list: List<Banner>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    // Every position gets its own view type, so holders are never recycled across positions
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHImagePager {
        // viewType is ignored here, so every type inflates the same banner layout.
        return VHImagePager.create(parent)
    }

    override fun onBindViewHolder(holder: VHImagePager, position: Int) {
        holder.bind(itemList[position])
    }
}
