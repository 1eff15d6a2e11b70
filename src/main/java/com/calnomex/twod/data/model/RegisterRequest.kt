/*
 * Carries registration fields, where only friend_code and push_token may be null.
 */
package com.calnomex.twod.data.model

data class RegisterRequest(
    val phone: String,
    val friend_code: String?,
    val password: String,
    val name: String,
    val push_token: String?
)
