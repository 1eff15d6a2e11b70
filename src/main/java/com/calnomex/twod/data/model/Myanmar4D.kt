/*
 * Holds one 4D result entry; only the two flags are non-null.
 */
package com.calnomex.twod.data.model

data class Myanmar4D(
    val date: String?,
    val id: Int?,
    val four_d: String?,
    val updated_at: String?,
    val is_close_day: Boolean,
    val is_current: Boolean
)
