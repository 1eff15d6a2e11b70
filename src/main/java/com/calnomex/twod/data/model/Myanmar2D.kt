/*
 * Parcelable 2D record for one date, nesting Myanmar2dResult entries per session; Gson maps the
 * "am_09_30" and "pm_14_00" keys onto camel-case properties.
 */
package com.calnomex.twod.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Myanmar2D(
    val date: String?,
    val is_close_day: Boolean?,
    val is_current: Boolean?,

    @SerializedName("am_09_30")
    val am0930: Myanmar2dResult?,

    val am: Myanmar2dResult?,

    @SerializedName("pm_14_00")
    val pm1400: Myanmar2dResult?,

    val pm: Myanmar2dResult?,
    val tw: Myanmar2dResult?
) : Parcelable {

    /**
     * Every property is nullable, so absent JSON keys stay null, and the Parcelize plugin
     * generates the parcel code for it and its outer class.
     */
    @Parcelize
    data class Myanmar2dResult(
        val set: String?,
        val `val`: String?,     // 'val' is a reserved keyword in Kotlin
        val internet: String?,
        val modern: String?,
        val two_d: String?,
        val tw: String?,
        val updated_at: String?,
        val live: Boolean?
    ) : Parcelable
}
