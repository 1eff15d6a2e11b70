/*
 * Holds one number to play, with mutable amount limits and selected, blocked and error flags that
 * default to zero and false.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayItem(
    val number: String,
    var amount: Int = 0,
    var currentAmount: Int = 0,
    var maxAmount: Int = 0,
    var availableAmount: Int = 0,
    var isBlocked: Boolean = false,
    var isSelected: Boolean = false,
    var isError: Boolean = false
) : Parcelable
