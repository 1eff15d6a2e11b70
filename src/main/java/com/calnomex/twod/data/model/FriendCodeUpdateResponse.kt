/*
 * Maps the JSON "data" key onto customer, alongside an optional message.
 */
package com.calnomex.twod.data.model

import com.google.gson.annotations.SerializedName

data class FriendCodeUpdateResponse(
    @SerializedName("data") val customer: Customer?,
    val message: String?
)
