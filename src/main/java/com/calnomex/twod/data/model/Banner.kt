package com.calnomex.twod.data.model

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class Banner(
    val description: String?,
    val image: String?,
    val link: String?,
    val name: String?,
    val type: String?
)
