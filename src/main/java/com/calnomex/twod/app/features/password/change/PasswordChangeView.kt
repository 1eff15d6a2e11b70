/*
 * Callbacks the password change presenter uses to show loading, messages, network errors and
 * success.
 */
package com.calnomex.twod.app.features.password.change

import com.calnomex.twod.data.model.PasswordChangeResponse

interface PasswordChangeView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showPasswordChangeSuccess(response: PasswordChangeResponse)
}
