/*
 * Holds one customer record; every field is nullable, so any missing value is null.
 */
package com.calnomex.twod.data.model

data class Customer(
    val balance: Int?,
    val friend_code: String?,
    val id: Int?,
    val phone: String?,
    val referral_code: String?,
    val name: String?,
    val profile: String?
)
