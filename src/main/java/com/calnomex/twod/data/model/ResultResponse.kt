/*
 * Gson maps the JSON keys 2d, tw, 3d and 4d onto four nullable result objects, so a missing key
 * leaves its field null.
 */
package com.calnomex.twod.data.model

import com.google.gson.annotations.SerializedName

data class ResultResponse(
    @SerializedName("2d")
    val twoD: Myanmar2D?,
    @SerializedName("tw")
    val tw2D: Tw2D?,
    @SerializedName("3d")
    val threeD: Myanmar3D?,
    @SerializedName("4d")
    val fourD: Myanmar4D?
)
