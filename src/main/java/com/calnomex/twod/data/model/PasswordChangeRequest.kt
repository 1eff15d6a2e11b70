/*
 * Bundles the current and the new password strings, both non-null.
 */
package com.calnomex.twod.data.model

data class PasswordChangeRequest(
    val current_password: String,
    val new_password: String
)
