/*
 * Holds 3D and 4D values for a date, where only the two flags are non-nullable.
 */
package com.calnomex.twod.data.model

data class Myanmar3D(
    val date: String?,
    val id: Int?,
    val three_d: String?,
    val four_d: String?,
    val updated_at: String?,
    val is_close_day: Boolean,
    val is_current:Boolean,
)
