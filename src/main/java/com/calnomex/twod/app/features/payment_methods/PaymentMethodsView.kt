/*
 * Callbacks through which the presenter shows loading, the payment list, network errors and
 * messages.
 */
package com.calnomex.twod.app.features.payment_methods

import com.calnomex.twod.data.model.PaymentListResponse

interface PaymentMethodsView {
    fun showLoading()
    fun hideLoading()

    fun showMessage(message: String)
    fun showNetworkError()

    fun showPaymentMethods(response: PaymentListResponse)
}
