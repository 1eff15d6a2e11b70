/*
 * Holds one commission record with its BetLog; every field is nullable, so callers must handle
 * missing values.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Commission(
    val id: Int?,
    val date: String?,
    val amount:Long?,
    val commission_amount:Long?,
    val commission_percentage:Int?,
    val bet_log:BetLog?
):Parcelable
