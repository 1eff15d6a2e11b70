/*
 * Describes one winner by amount, name, profile and rank, each of which may be null.
 */
package com.calnomex.twod.data.model

data class Winner(
    val amount: Int?,
    val name: String?,
    val profile: String?,
    val rank: Int?
)
