/*
 * Loads history details for a transaction id through the injected ApiRepository and reports the
 * outcome to a CommissionDetailsView. The view is attached in onStart and detached in onStop,
 * where pending subscriptions are also cleared, so only results that arrive between those calls
 * reach the screen. Each getHistoryDetails call adds its own subscription and leaves earlier ones
 * running.
 */
package com.calnomex.twod.app.features.commission.details

import com.calnomex.twod.data.model.HistoryDetailsResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommissionDetailsPresenter(private val _view: CommissionDetailsView) : KoinComponent {

    /**
     * Null while stopped; every callback uses safe calls, so anything that arrives while it is
     * detached is skipped without error.
     */
    private var view: CommissionDetailsView? = null

    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes the subscriptions but keeps the container usable, so requests after the
        // next onStart still work.
        compositeDisposable.clear()
        view = null
    }

    fun getHistoryDetails(id: String) {
        view?.showLoading()

        val disposable = object : DisposableObserver<HistoryDetailsResponse>() {
            override fun onNext(response: HistoryDetailsResponse) {
                view?.hideLoading()
                view?.showCommissionItems(response.data)
            }

            override fun onError(e: Throwable) {
                view?.hideLoading()
                // IOExceptions lead to the retry dialog; any other error shows its message, or a
                // fixed fallback text when it has neither message.
                if (e is IOException) {
                    view?.showNetworkError()
                } else {
                    view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                }
            }

            override fun onComplete() {
            }
        }

        // Work runs on the background scheduler and callbacks on the main scheduler, so the view
        // methods are called on the main thread.
        val subscription = apiRepository.getHistoryDetails(id)
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
            .subscribeWith(disposable)
        compositeDisposable.add(subscription)
    }
}
