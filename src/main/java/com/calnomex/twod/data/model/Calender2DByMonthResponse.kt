/*
 * Named month response holding a mutable list of Myanmar2DDate entries.
 */
package com.calnomex.twod.data.model

data class Calender2DByMonthResponse (
    val name: String,
    val data: MutableList<Myanmar2DDate>,
)
