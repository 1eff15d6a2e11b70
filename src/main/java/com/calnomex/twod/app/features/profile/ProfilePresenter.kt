/*
 * Presenter that only tracks whether its view is attached: onStart stores the view given at
 * construction, and onStop clears pending subscriptions and detaches it.
 */
package com.calnomex.twod.app.features.profile

import io.reactivex.disposables.CompositeDisposable

import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfilePresenter(private val _view: ProfileView) : KoinComponent {
    private var view: ProfileView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // Clearing rather than disposing leaves the composite usable again after a later onStart.
        compositeDisposable.clear()
        view = null
    }
}
