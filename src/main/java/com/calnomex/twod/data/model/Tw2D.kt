/*
 * Holds an optional date with optional am and pm entries, each of the nested Tw2DResult type.
 */
package com.calnomex.twod.data.model

data class Tw2D(
    val date: String?,
    val am: Tw2DResult?,
    val pm: Tw2DResult?
) {
    /**
     * The field named val needs backticks because val is a Kotlin keyword, and every field may be
     * null.
     */
    data class Tw2DResult(
        val set: String?,
        val `val`: String?,
        val internet: String?,
        val modern: String?,
        val tw: String?,
        val updated_at: String?,
        val live: Boolean?
    )
}
