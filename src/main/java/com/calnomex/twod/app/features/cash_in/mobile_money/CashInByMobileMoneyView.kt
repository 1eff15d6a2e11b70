/*
 * Callbacks the mobile-money cash-in presenter uses for loading, success and error output.
 */
package com.calnomex.twod.app.features.cash_in.mobile_money

interface CashInByMobileMoneyView {
    fun showLoading()
    fun hideLoading()
    fun showTransactionSuccess(message: String)
    fun showMessage(message: String)
    fun showNetworkError()
}
