/*
 * Callbacks Play2dPresenter uses to show loading, errors, messages and the loaded settings.
 */
package com.calnomex.twod.app.features.play2d

import com.calnomex.twod.data.model.PlaySettingsResponse

interface Play2dView {
    fun showLoading()
    fun hideLoading()
    fun showNetworkError()
    fun showMessage(message: String)
    fun show2dItemList(response: PlaySettingsResponse)
}
