/*
 * Gson reads the data key into customer, alongside an optional message.
 */
package com.calnomex.twod.data.model

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponse(
    @SerializedName("data")
    val customer: Customer?,
    val message: String?
)
