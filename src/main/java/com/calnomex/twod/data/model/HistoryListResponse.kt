/*
 * Pairs the BetLog entries in data with first, last, prev and next links.
 */
package com.calnomex.twod.data.model

data class HistoryListResponse(
    val data: List<BetLog>,
    val links: Link
)
