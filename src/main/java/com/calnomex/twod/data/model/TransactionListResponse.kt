/*
 * Wraps a transaction list together with a Link object, neither of which is nullable.
 */
package com.calnomex.twod.data.model

data class TransactionListResponse(
    val data: List<Transaction>,
    val links: Link
)
