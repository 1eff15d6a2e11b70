/*
 * Wraps a banner list response whose data list is declared non-null.
 */
package com.calnomex.twod.data.model

data class BannerListResponse(
    val data: List<Banner>
)
