/*
 * Holds the details view only while it is attached. onStart copies the constructor's view into a
 * nullable field, and onStop clears pending Rx subscriptions and drops that field again. The
 * threads and repository are resolved lazily from Koin on first access.
 */
package com.calnomex.twod.app.features.transaction.details

import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TransactionDetailsPresenter(private val _view: TranscationDetailsView): KoinComponent {
    private var view : TranscationDetailsView? = null
    private val mainThread : MainThread by inject()
    private val backgroundThread : BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart(){
        this.view = this._view
    }
    fun onStop(){
        compositeDisposable.clear()
        this.view = null;
    }

}
