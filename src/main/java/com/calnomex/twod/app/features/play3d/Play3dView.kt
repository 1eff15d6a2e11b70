/*
 * Callbacks through which Play3dPresenter drives the screen: loading state, messages, network
 * errors and success results.
 */
package com.calnomex.twod.app.features.play3d

import com.calnomex.twod.data.model.PlaySettingsResponse

interface Play3dView {
    fun showNetworkError()
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showPlaySettingsSuccess(result: PlaySettingsResponse)
    fun showPlaySuccess()
}
