/*
 * Screen callbacks driven by CommissionPresenter. set replaces the rows with a first page, add
 * appends later pages, and next carries the following page's link.
 */
package com.calnomex.twod.app.features.commission

import com.calnomex.twod.data.model.Commission

interface CommissionView {
    fun setCommissionItems(data: List<Commission>, next: String?)
    fun addCommissionItems(datas: List<Commission>, next: String?)
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
}
