/*
 * Callbacks the login presenter drives: a loading toggle, then at most one success or error
 * outcome per request.
 */
package com.calnomex.twod.app.features.registerlogin

import com.calnomex.twod.data.model.LoginResponse

interface RegisterLoginView {

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showNetworkError()

    fun showInvalidLogin()

    fun showLoginSuccess(response: LoginResponse)
}
