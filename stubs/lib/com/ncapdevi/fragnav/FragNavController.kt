// Stand-in for FragNav 3.x (com.ncapdevi:frag-nav, FragNavController), which no registry here serves.
// Only the members LandingActivity uses: one root fragment per tab, shown by attach / detach in the
// container.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    var rootFragmentListener: RootFragmentListener? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null

    /** The tab shown now; -1 before the first tab is shown. */
    var currentStackIndex: Int = -1
        private set

    /**
     * Shows tab index. After a recreation (savedInstanceState set) the FragmentManager has already
     * restored the tab fragments, and the tab whose fragment is attached stays the current one.
     */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val count = rootFragmentListener?.getNumberOfRootFragments() ?: 0
            currentStackIndex = (0 until count).firstOrNull {
                fragmentManager.findFragmentByTag(tag(it))?.isDetached == false
            } ?: -1
        }
        if (currentStackIndex == -1) switchTab(index)
    }

    /**
     * The first switch to a tab adds its root fragment; later switches detach the current tab's
     * fragment and attach the chosen one, so each tab keeps its fragment and state.
     */
    fun switchTab(index: Int) {
        if (index == currentStackIndex) return
        val transaction = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let { transaction.setTransition(it.transition) }
        fragmentManager.findFragmentByTag(tag(currentStackIndex))?.let { transaction.detach(it) }
        val fragment = fragmentManager.findFragmentByTag(tag(index))
        if (fragment == null) {
            transaction.add(containerId, rootFragmentListener!!.getRootFragment(index), tag(index))
        } else {
            transaction.attach(fragment)
        }
        transaction.commitNow()
        currentStackIndex = index
    }

    private fun tag(index: Int) = "fragnav_tab_$index"

    interface RootFragmentListener {
        fun getRootFragment(index: Int): Fragment
        fun getNumberOfRootFragments(): Int
    }

    companion object {
        const val TAB1 = 0
        const val TAB2 = 1
        const val TAB3 = 2
        const val TAB4 = 3
        const val TAB5 = 4
    }
}
