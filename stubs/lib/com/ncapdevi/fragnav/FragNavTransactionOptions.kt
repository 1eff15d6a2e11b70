// Stand-in for FragNav 3.x (com.ncapdevi:frag-nav, FragNavTransactionOptions), which no registry here
// serves. Only the transition option, which FragNavController applies to each tab switch.
package com.ncapdevi.fragnav

import androidx.fragment.app.FragmentTransaction

class FragNavTransactionOptions private constructor(val transition: Int) {

    class Builder {
        private var transition = FragmentTransaction.TRANSIT_NONE

        fun transition(transition: Int): Builder {
            this.transition = transition
            return this
        }

        fun build() = FragNavTransactionOptions(transition)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
