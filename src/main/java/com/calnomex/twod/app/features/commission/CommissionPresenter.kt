/*
 * Loads commission pages from ApiRepository on the background scheduler and hands them to
 * CommissionView on the main scheduler. getCommissionList replaces the list with the first page,
 * and getMoreCommission appends the page at a given URL. Each passes on the response's next link,
 * which the caller uses for the following request. Results reach the view only between onStart and
 * onStop, because view is null outside that window, and onStop also cancels every pending request.
 */
package com.calnomex.twod.app.features.commission

import com.calnomex.twod.data.model.CommissionListResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommissionPresenter(private val commissionView: CommissionView) :
    KoinComponent {

    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository: ApiRepository by inject()

    /**
     * Set by onStart and cleared by onStop. Every callback uses safe calls, so a result that
     * arrives while this is null is dropped.
     */
    private var view: CommissionView? = null


    fun getCommissionList() {
        view?.showLoading()
        // The request runs on the background scheduler and the observer callbacks run on the main
        // scheduler, so every view call happens on the UI thread.
        val disposable =  apiRepository.getCommission()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<CommissionListResponse>() {
                override fun onNext(result: CommissionListResponse) {
                    view?.hideLoading()
                    view?.setCommissionItems(result.data,result.links.next)
                }

                override fun onError(e: Throwable) {
                    view?.hideLoading()
                    // An IOException, such as a failed connection, gets the dedicated network
                    // error. Any other failure shows its message, or a fixed text when both
                    // message forms are null.
                    if (e is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {}
            })
        compositeDisposable.add(disposable)
    }

    fun getMoreCommission(url:String) {
        val disposable = apiRepository.getCommissionMore(url)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<CommissionListResponse>() {
                override fun onNext(result: CommissionListResponse) {
                    view?.hideLoading()
                    view?.addCommissionItems(result.data,result.links.next)
                }

                override fun onError(e: Throwable) {
                    view?.hideLoading()
                    if (e is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {}
            })
        compositeDisposable.add(disposable)
    }

    fun onStart() {
        view = commissionView
    }

    fun onStop() {
        // clear disposes the running requests but, unlike dispose, leaves the container usable for
        // requests made after the next onStart.
        compositeDisposable.clear()
        view = null
    }

}
