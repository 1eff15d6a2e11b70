/*
 * Holds cash-out details, amount included, as non-null strings, and is Parcelable for passing
 * between Android components.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashOutRequest(
    val account_name: String,
    val account_no:  String,
    val amount: String,
    val payment_method_id:String,
    val password:String
):Parcelable
