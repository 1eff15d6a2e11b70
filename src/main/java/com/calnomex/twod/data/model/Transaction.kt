/*
 * Parcelable transaction record with a helper mapping its status to a color resource.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import com.luckkong.twod.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transaction(
    val id: Int?,
    val type: String?,
    val account_no: String?,
    val account_name: String?,
    val time: String?,
    val ref: String?,
    val bank: String?,
    val amount: Long?,
    val date: String?,
    val status: String?,
    val created_at: String?,
    val updated_at: String?,
    val remark: String?,
) : Parcelable

/**
 * Matching is exact and case-sensitive: "Approved" gives green and "Rejected" red, while null or
 * any other status, including "approved", falls back to grey.
 */
fun Transaction.statusColor(): Int {
    return when (status) {
        "Approved" -> R.color.green
        "Rejected" -> R.color.red
        else -> R.color.grey
    }
}
