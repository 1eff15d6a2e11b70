/*
 * Loads bet history for the history screens through ApiRepository, running each request on the
 * background scheduler and delivering results on the main scheduler. Results go to view, which is
 * non-null only between onStart and onStop, so any callback outside that window is dropped.
 * getHistoryList fetches the first page for a type and shows loading, while getMoreHistory follows
 * a next-page URL and appends. Every subscription is kept in one CompositeDisposable that onStop
 * clears.
 */
package com.calnomex.twod.app.features.history

import com.calnomex.twod.data.model.HistoryListResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HistoryPresenter(private val historyView: HistoryView) : KoinComponent {
    /**
     * Stays null until onStart; every call on it uses ?. so callbacks arriving while detached are
     * silently ignored.
     */
    private var view: HistoryView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()
    fun getHistoryList(type: String) {
        view?.showLoading()
        val disposable = apiRepository
            .getHistory(type)
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
            .subscribeWith(object : DisposableObserver<HistoryListResponse>() {
                override fun onNext(result: HistoryListResponse) {
                    view?.hideLoading()
                    view?.setHistoryItems(result.data, result.links.next)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // IO failures, such as lost connectivity, get the retry dialog; any other
                    // error is shown as text, falling back to a fixed message when the throwable
                    // has none.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {

                }
            })
        compositeDisposable.add(disposable)
    }

    fun getMoreHistory(url: String) {
        val disposable = apiRepository
            .getHistoryMore(url)
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
            .subscribeWith(object : DisposableObserver<HistoryListResponse>() {
                override fun onNext(result: HistoryListResponse) {
                    view?.hideLoading()
                    view?.addHistoryItems(result.data, result.links.next)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {

                }
            })
        compositeDisposable.add(disposable)
    }

    fun onStart() {
        view = historyView
    }

    fun onStop() {
        // clear disposes pending requests but leaves the container usable, so the presenter can be
        // started again later.
        compositeDisposable.clear()
        view = null
    }
}
