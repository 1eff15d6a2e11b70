/*
 * Common response shape with an optional status, message and list of NumberInfo entries.
 */
package com.calnomex.twod.data.model

data class BaseResponse(
    val status: Int?,
    val message: String?,
    val numbers: List<NumberInfo>?,
)
