/*
 * Reports a change to a play item at a list position, with type carrying an integer code such as
 * the companion constants.
 */
package com.calnomex.twod.data.model

data class PlayItemChangeEvent(
    val type: Int,
    val position: Int,
    val item: PlayItem
) {
    companion object {
        const val ITEM_REMOVE = 1
        const val ITEM_PLUS = 2
        const val ITEM_MINUS = 3
        const val ITEM_AMOUNT = 4
    }
}
