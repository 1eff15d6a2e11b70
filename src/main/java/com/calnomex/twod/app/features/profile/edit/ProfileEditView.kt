/*
 * Callbacks the presenter uses to drive the profile edit screen.
 */
package com.calnomex.twod.app.features.profile.edit

interface ProfileEditView {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showNetworkError()

    fun showProfileUpdateSuccess()
}
