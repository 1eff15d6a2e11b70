/*
 * Holds the registration reply; Gson reads the customer from the JSON "data" key.
 */
package com.calnomex.twod.data.model

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("data")
    val customer: Customer?,

    val message: String?,
    val token: String?
)
