/*
 * Callbacks the bank cash-in presenter uses to show loading, success and errors.
 */
package com.calnomex.twod.app.features.cash_in.bank

interface CashInByBankView {
    fun showLoading()
    fun hideLoading()
    fun showTransactionSuccess(message: String)
    fun showMessage(message: String)
    fun showNetworkError()
}
