/*
 * Wraps a non-null list of Payment groups in its data field.
 */
package com.calnomex.twod.data.model

data class PaymentListResponse(
    val data: List<Payment>
)
