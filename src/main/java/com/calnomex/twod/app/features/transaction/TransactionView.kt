/*
 * Callbacks TransactionPresenter drives. setTransactionItems replaces the list and
 * addTransactionItems appends to it, and next is the link for the following page.
 */
package com.calnomex.twod.app.features.transaction

import com.calnomex.twod.data.model.Transaction

interface TransactionView {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showNetworkError()

    fun setTransactionItems(list: List<Transaction>, next: String?)

    fun addTransactionItems(list: List<Transaction>, next: String?)
}
