/*
 * Fetches one history record's details by id and drives a HistoryDetailsView through its loading,
 * result and error states. The view given to the constructor is used only between onStart and
 * onStop, so getHistoryDetails should be called after onStart. The request runs on the background
 * scheduler, and its results come back on the main scheduler. Each subscription is kept in
 * compositeDisposable so that onStop can cancel it.
 */
package com.calnomex.twod.app.features.history.details

import com.calnomex.twod.data.model.HistoryDetailsResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HistoryDetailsPresenter(private val _view: HistoryDetailsView): KoinComponent {
    /**
     * Null outside onStart..onStop; every callback goes through view?., so results that arrive
     * after onStop are dropped.
     */
    private var view: HistoryDetailsView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()

    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        this.view = _view
    }

    fun onStop() {
        // Uses clear() rather than dispose(), so the same presenter can subscribe again after the
        // next onStart.
        this.compositeDisposable.clear()
        this.view = null
    }

    fun getHistoryDetails(id: String) {
        view?.showLoading()
        val observable = this.apiRepository.getHistoryDetails(id)
        val disposableObserver = observable.subscribeOn(this.backgroundThread.scheduler)
            .observeOn(this.mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<HistoryDetailsResponse>() {
                override fun onNext(result: HistoryDetailsResponse) {
                    view?.hideLoading()
                    view?.showHistoryItems(result.data)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // I/O failures show the network error; other errors show their message, or a
                    // fixed text when both messages are null.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {
                }
            })

        this.compositeDisposable.add(disposableObserver)
    }
}
