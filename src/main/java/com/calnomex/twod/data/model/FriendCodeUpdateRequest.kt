/*
 * Wraps a single required code string for a friend code update.
 */
package com.calnomex.twod.data.model

data class FriendCodeUpdateRequest(
    val code: String
)
