/*
 * Callbacks that the presenter uses to show loading, errors and the fetched section list.
 */
package com.calnomex.twod.app.features.play2d.choosesection

import com.calnomex.twod.data.model.SectionListResponse

interface ChooseSectionView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showNetworkError()
    fun showChooseSectionResponse(sectionList: SectionListResponse)
}
