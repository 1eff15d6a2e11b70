/*
 * Bundles a cash-in's account, amount, method id and reference as strings; only time and password
 * may be null.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashInRequest(
    val account_name: String,
    val account_no:  String,
    val amount: String,
    val payment_method_id:String,
    val ref:String,
    val time:String?,
    val password:String?
):Parcelable
