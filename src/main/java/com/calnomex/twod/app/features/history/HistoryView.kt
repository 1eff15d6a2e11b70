/*
 * Screen callbacks for loading state, messages, network errors, and setting or appending BetLog
 * pages with a nullable next-page URL.
 */
package com.calnomex.twod.app.features.history

import com.calnomex.twod.data.model.BetLog

interface HistoryView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun setHistoryItems(historyItems: List<BetLog>, nextPageUrl: String?)
    fun addHistoryItems(historyItems: List<BetLog>, nextPageUrl: String?)
}
