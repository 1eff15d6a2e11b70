/*
 * Pairs a number string with its current and maximum integer amounts.
 */
package com.calnomex.twod.data.model

data class NumberInfo(
    val current_amount: Int,
    val max_amount: Int,
    val number: String
)
