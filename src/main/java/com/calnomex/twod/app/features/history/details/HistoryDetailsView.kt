/*
 * Screen contract the details presenter drives: loading on and off, the history numbers, a message
 * or a network error.
 */
package com.calnomex.twod.app.features.history.details

import com.calnomex.twod.data.model.HistoryNumber

interface HistoryDetailsView {
    fun showHistoryItems(list: List<HistoryNumber>)
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
}
