/*
 * Wraps a list of Winner entries with a Link object, shaped like TransactionListResponse.
 */
package com.calnomex.twod.data.model

data class WinnerListResponse(
    val data: List<Winner>,
    val links: Link
)
