/*
 * Carries blocked numbers, number info lists, a date, and optional status, message and numbers.
 */
package com.calnomex.twod.data.model

data class PlaySettingsResponse(
    val block_numbers: List<BlockNumber>,
    val info: List<NumberInfo>,
    val date: String,
    val status: Int?,
    val message: String?,
    val numbers: List<NumberInfo>?
)
