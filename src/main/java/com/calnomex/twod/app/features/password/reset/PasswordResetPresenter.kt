/*
 * Holds the reset view only between onStart and onStop, and on stop clears its subscription
 * container and drops the view reference. No method here adds work to that container, so onStop
 * has nothing pending to dispose.
 */
package com.calnomex.twod.app.features.password.reset

import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PasswordResetPresenter(private val _view: PasswordResetView): KoinComponent {

    /**
     * Null outside the started state.
     */
    private var view: PasswordResetView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        compositeDisposable.clear()
        view = null
    }
}
