/*
 * Pairs a date string with Myanmar2D records read from JSON keys "2d" and "tw".
 */
package com.calnomex.twod.data.model

import com.google.gson.annotations.SerializedName

data class Myanmar2DDate(
    val date: String,
    @SerializedName("2d") val twoD: Myanmar2D,
    @SerializedName("tw") val tw: Myanmar2D
)
