/*
 * The screen actions WalletPresenter calls on the main scheduler while attached.
 */
package com.calnomex.twod.app.features.wallet

import com.calnomex.twod.data.model.LoginResponse

interface WalletView {

    fun showLoading()

    fun hideLoading()

    fun showProfileResult(result: LoginResponse)

    fun showNetworkError()

    fun showMessage(message: String)
}
