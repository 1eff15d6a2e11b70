/*
 * Holds one payment method's limits, account and display details, with every field nullable and
 * amounts kept as strings.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(
    val id: Int?,
    val name: String?,
    val min_amount: String?,
    val max_amount: String?,
    val account_no: String?,
    val holder_name: String?,
    val logo: String?,
    val show_info: Boolean?
) : Parcelable
