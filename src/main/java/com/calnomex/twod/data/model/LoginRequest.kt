/*
 * Carries phone and password credentials plus a nullable push token.
 */
package com.calnomex.twod.data.model

data class LoginRequest(
    val phone: String,
    val password: String,
    val push_token: String?
)
