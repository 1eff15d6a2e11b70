/*
 * Groups one month's result lists; Gson fills threeD and fourD from JSON keys "3d" and "4d".
 */
package com.calnomex.twod.data.model

import com.google.gson.annotations.SerializedName

data class Myanmar3DDate(
    val month: Int,
    @SerializedName("3d")
    val threeD: List<Myanmar3D>,
    @SerializedName("4d")
    val fourD: List<Myanmar3D>
)
