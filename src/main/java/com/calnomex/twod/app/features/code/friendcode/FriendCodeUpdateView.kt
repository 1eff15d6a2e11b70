/*
 * Callbacks a friend-code update screen implements so its presenter can show loading, errors and
 * the success response.
 */
package com.calnomex.twod.app.features.code.friendcode

import com.calnomex.twod.data.model.FriendCodeUpdateResponse

interface FriendCodeUpdateView {

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showNetworkError()

    fun showFriendCodeUpdateSuccess(response: FriendCodeUpdateResponse)


}
