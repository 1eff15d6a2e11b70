/*
 * Pairs a non-null list of Commission records with a non-null Link value.
 */
package com.calnomex.twod.data.model

data class CommissionListResponse(
    val data: List<Commission>,
    val links: Link
)
