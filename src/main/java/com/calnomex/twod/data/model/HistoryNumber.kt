/*
 * Holds one history entry's amount, reward and commission values; @Parcelize generates the
 * Parcelable code so instances can be put in Bundles.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryNumber(
    val amount:Long?,
    val date:String?,
    val number:String?,
    val reward_amount:Long?,
    val multiply:Int?,
    val multiply_round: Int?,
    val reward_type:String?,
    val commission_amount: Long?,
    val commission_percentage: Int?
): Parcelable
