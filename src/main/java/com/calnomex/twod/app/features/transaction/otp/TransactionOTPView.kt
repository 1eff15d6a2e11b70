/*
 * Callbacks the transaction password screen implements so that TransactionOTPPresenter can report
 * loading, errors and success.
 */
package com.calnomex.twod.app.features.transaction.otp

interface TransactionOTPView {
    fun showLoading()
    fun hideLoading()

    fun showMessage(message: String)
    fun showNetworkError()

    fun showTransactionSuccess()
    fun showCashOutSuccess(message: String)
}
