/*
 * Gson maps the JSON "data" key to customer; every field may be null.
 */
package com.calnomex.twod.data.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("data")
    val customer: Customer?,
    val message: String?,
    val token: String?
)
