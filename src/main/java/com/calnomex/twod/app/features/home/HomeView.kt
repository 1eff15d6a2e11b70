/*
 * Callbacks the home presenter makes on the main thread; isAdjusted defaults to false when the
 * presenter calls setResult.
 */
package com.calnomex.twod.app.features.home

import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.data.model.ResultResponse

interface HomeView {

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showProfileResult(result: LoginResponse)

    fun setResult(response: ResultResponse, isAdjusted: Boolean = false)

    fun showNetworkError()
}
