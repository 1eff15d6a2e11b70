/*
 * Pairs a nullable type label with a nullable list of PaymentMethod entries.
 */
package com.calnomex.twod.data.model

data class Payment(
    val type: String?,
    val data: List<PaymentMethod>?
)
