/*
 * Pairs one date string with its list of number strings.
 */
package com.calnomex.twod.data.model

data class BlockNumber(
    val date: String,
    val numbers: List<String>
)
