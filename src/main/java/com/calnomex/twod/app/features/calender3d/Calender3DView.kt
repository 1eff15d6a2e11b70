/*
 * Callbacks the presenter drives: loading on and off, an error message or network error, and the
 * fetched month.
 */
package com.calnomex.twod.app.features.calender3d

import com.calnomex.twod.data.model.Calender3DByMonthResponse

interface Calender3DView {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showNetworkError()

    fun showCalender3DResult(response: Calender3DByMonthResponse)
}
