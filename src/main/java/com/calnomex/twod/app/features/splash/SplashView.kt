/*
 * Callbacks through which SplashPresenter drives the splash screen.
 */
package com.calnomex.twod.app.features.splash

interface SplashView {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showNetworkError()

    fun showUpdateDialog()

    fun goToLanding()
}
