/*
 * Holds first, last, prev and next link strings, each possibly null.
 */
package com.calnomex.twod.data.model

data class Link(
val first:String?,
val last:String?,
val prev:String?,
val next:String?
)
