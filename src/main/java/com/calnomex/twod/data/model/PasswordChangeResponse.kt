/*
 * Holds one message string, which may be null, and nothing else.
 */
package com.calnomex.twod.data.model

data class PasswordChangeResponse(
    val message: String?
)
