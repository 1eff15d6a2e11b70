/*
 * Callbacks WinnersPresenter drives: loading indicator, error dialogs, first page, and appended
 * pages with their next-page URL.
 */
package com.calnomex.twod.app.features.winners

import com.calnomex.twod.data.model.Winner

interface WinnersView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun setWinnerList(winnerList: List<Winner>, nextPageUrl: String?)
    fun addWinnerList(winnerList: List<Winner>, nextPageUrl: String?)
}
