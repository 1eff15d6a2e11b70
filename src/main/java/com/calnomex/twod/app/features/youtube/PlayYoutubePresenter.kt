/*
 * Holds the view only between onStart and onStop, and clears its subscriptions when it stops; Koin
 * resolves the injected threads and repository lazily, on first use.
 */
package com.calnomex.twod.app.features.youtube

import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlayYoutubePresenter(private val _view: PlayYoutubeView) : KoinComponent {

    /**
     * Null outside the onStart to onStop window, so any use must check it first.
     */
    private var view: PlayYoutubeView? = null

    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository by inject<ApiRepository>()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // onStart can add new ones.
        compositeDisposable.clear()
        view = null
    }
}
