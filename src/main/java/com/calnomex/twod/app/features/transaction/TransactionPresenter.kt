/*
 * Loads transaction lists from the injected ApiRepository. getTransactionList fetches the first
 * page for a type, and getMoreTransactions fetches a further page by URL. Both run on the
 * background scheduler and report on the main scheduler. The first page replaces the view's items
 * and later pages are appended. Each call also passes result.links.next, which the view can hand
 * back to getMoreTransactions. view is set only between onStart and onStop, so results arriving
 * outside that window are dropped, and onStop disposes every pending request through the
 * CompositeDisposable.
 */
package com.calnomex.twod.app.features.transaction

import com.calnomex.twod.data.model.TransactionListResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TransactionPresenter(private val transactionView: TransactionView): KoinComponent {

    private var view: TransactionView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository: ApiRepository by inject()

    fun getTransactionList(type: String) {
        view?.showLoading()
        val observable = apiRepository.getTransaction(type)
        val observer = object : DisposableObserver<TransactionListResponse>() {
            override fun onNext(result: TransactionListResponse) {
                view?.hideLoading()
                // This replaces the whole list. The next link goes with it, so the view can later
                // request the following page.
                view?.setTransactionItems(result.data, result.links.next)
            }

            override fun onError(t: Throwable) {
                view?.hideLoading()
                // IOException becomes the retryable network error. Anything else shows its
                // message, or the fixed fallback text when there is none.
                if (t is IOException) {
                    view?.showNetworkError()
                } else {
                    view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }
            }

            override fun onComplete() {
            }
        }

        // The request is registered here so that onStop can cancel it.
        compositeDisposable.add(
            observable
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(observer)
        )
    }

    /**
     * The request uses the full URL rather than the type, so paging follows whatever link the
     * previous response carried.
     */
    fun getMoreTransactions(url: String) {
        val observable = apiRepository.getTransactionMore(url)
        val observer = object : DisposableObserver<TransactionListResponse>() {
            override fun onNext(result: TransactionListResponse) {
                view?.hideLoading()
                // Items are appended after the existing ones, and the new next link replaces the
                // old one.
                view?.addTransactionItems(result.data, result.links.next)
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
        }

        // The request is registered here so that onStop can cancel it.
        compositeDisposable.add(
            observable
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(observer)
        )
    }

    /**
     * This must be called before either load method, or their results reach no view.
     */
    fun onStart() {
        this.view = transactionView
    }

    fun onStop() {
        compositeDisposable.clear()
        this.view = null
    }
}
