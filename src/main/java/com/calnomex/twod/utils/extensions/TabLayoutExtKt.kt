/*
 * Swaps each tab's view in a TabLayout for an inflated TextView holding the matching title. It
 * then adds a listener that recolors the tab text as tabs change and passes every event on to an
 * optional caller listener. The one-argument overload passes no listener.
 */
package com.calnomex.twod.utils.extensions

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.luckkong.twod.R
import java.util.ArrayList

fun TabLayout.setCustomTypeface(titleList: ArrayList<String>) {
    setCustomTypeface(titleList, null)
}

fun TabLayout.setCustomTypeface(
    titleList: ArrayList<String>,
    listener: TabLayout.OnTabSelectedListener?
) {
    val layout = this
    // titleList needs at least tabCount entries or the index throws; extra titles are ignored.
    for (i in 0 until layout.tabCount) {
        val tvTab = LayoutInflater.from(layout.context).inflate(R.layout.item_tab, null)
            .findViewById<TextView>(R.id.tvTab)
        // The assertion throws if item_tab has no tvTab view.
        tvTab!!.text = titleList[i]
        layout.getTabAt(i)?.customView = tvTab
    }

    val mTypeface1 = ResourcesCompat.getFont(layout.context, R.font.pyidaungsu_bold)!!
    val mTypeface2 = ResourcesCompat.getFont(layout.context, R.font.pyidaungsu_bold)!!
    // This adds a listener rather than replacing one, so each call stacks another recoloring
    // listener on the same layout.
    layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        // Reselected and selected tabs turn the secondary color and unselected tabs turn grey, and
        // only then does the caller's listener see the event.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            (tab?.customView as? TextView)?.apply {
                setTextColor(ContextCompat.getColor(layout.context, R.color.secondary))
            }
            listener?.onTabReselected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.customView as? TextView)?.apply {
                setTextColor(ContextCompat.getColor(layout.context, R.color.grey))
            }
            listener?.onTabUnselected(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.customView as? TextView)?.apply {
                setTextColor(ContextCompat.getColor(layout.context, R.color.secondary))
            }
            listener?.onTabSelected(tab)
        }
    })
}
