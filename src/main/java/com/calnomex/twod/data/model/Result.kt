/*
 * Holds one result record with nullable live, date, am and pm strings.
 */
package com.calnomex.twod.data.model

data class Result(
    val live: String?,
    val date: String?,
    val am: String?,
    val pm: String?
)
