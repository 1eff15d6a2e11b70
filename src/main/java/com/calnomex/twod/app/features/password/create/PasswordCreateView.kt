/*
 * Callbacks the create presenter uses for loading state, success, network errors and messages.
 */
package com.calnomex.twod.app.features.password.create

import com.calnomex.twod.data.model.RegisterResponse

interface PasswordCreateView {
    fun showLoading()
    fun hideLoading()
    fun showNetworkError()
    fun showRegisterSuccess(response: RegisterResponse)
    fun showMessage(message: String)
}
