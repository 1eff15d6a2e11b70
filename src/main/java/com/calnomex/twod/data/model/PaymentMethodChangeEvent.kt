/*
 * Bundles a payment method with its list position and a string change type.
 */
package com.calnomex.twod.data.model

data class PaymentMethodChangeEvent(
    val type: String,
    val position: Int,
    val item: PaymentMethod
)
