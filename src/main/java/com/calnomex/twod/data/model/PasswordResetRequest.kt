/*
 * Bundles a phone string and a password string, both non-null.
 */
package com.calnomex.twod.data.model

data class PasswordResetRequest(
    val phone: String,
    val password: String
)
