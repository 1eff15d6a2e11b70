/*
 * Screen callbacks the presenter invokes on the main thread for request state and results.
 */
package com.calnomex.twod.app.features.play2d.confirmation

interface Play2dConfirmationView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showPlaySuccess()
}
