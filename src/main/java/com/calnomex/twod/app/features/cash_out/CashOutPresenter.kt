/*
 * Holds the cash-out view with injected thread executors, an API repository and a disposable
 * container. Only onStart does anything.
 */
package com.calnomex.twod.app.features.cash_out

import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CashOutPresenter(private val _view: CashOutView): KoinComponent {
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Assigned only by onStart from the constructor argument; reading it earlier throws.
     */
    private lateinit var view: CashOutView
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }
}
