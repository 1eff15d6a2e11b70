/*
 * Callbacks the presenter uses to drive the screen's loading, results and errors.
 */
package com.calnomex.twod.app.features.commission.details

interface CommissionDetailsView {

    fun showCommissionItems(itemList: List<Any?>)

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showNetworkError()
}
