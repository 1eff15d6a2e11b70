/*
 * Callbacks the presenter uses to drive the calendar screen: loading, errors and one month's
 * results.
 */
package com.calnomex.twod.app.features.calender2d

import com.calnomex.twod.data.model.Calender2DByMonthResponse

interface Calender2DView {

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showNetworkError()

    fun showCalender2DResult(calender2DByMonthResponse: Calender2DByMonthResponse)

}
