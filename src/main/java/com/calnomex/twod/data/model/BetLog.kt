/*
 * Parcelable record of one bet transaction; every field is nullable, so readers must handle any
 * value being absent.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetLog(
    val transaction_no: String?,
    val qty: Int?,
    val amount: Long?,
    val reward_amount: Long?,
    val type: String?,
    val round: String?,
    val multiply: Int?,
    val multiply_round: Int?,
    val date: String?,
    val cashback_amount: Long?,
    val commission_amount: String?,
    val commission_customer: String?,
    val created_at: String?,
    val numbers: List<HistoryNumber>?,
): Parcelable
