/*
 * Carries a single non-null push token in a property named push_token.
 */
package com.calnomex.twod.data.model

data class UpdatePushTokenRequest(val push_token: String)
