/*
 * Loads one month's results from ApiRepository and passes them to the attached view.
 * getCalender2DByMonth picks the TW or 2D endpoint, subscribes on the background scheduler,
 * observes on the main scheduler and keeps each subscription in a CompositeDisposable. The view is
 * set only in onStart and cleared in onStop, which also cancels pending requests, so callbacks
 * reach the view only between those two calls.
 */
package com.calnomex.twod.app.features.calender2d

import com.calnomex.twod.data.model.Calender2DByMonthResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * calender2DView is kept for the presenter's lifetime, while view holds it only while the screen
 * is started.
 */
class Calender2DPresenter(private val calender2DView: Calender2DView) : KoinComponent {
    private var view: Calender2DView? = null

    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val apiRepository: ApiRepository by inject()

    fun getCalender2DByMonth(type: String, month: String) {
        view?.showLoading()
        // Only the exact string "TW" selects the TW endpoint; every other value, including an
        // empty one, uses the 2D endpoint.
        val observable = if (type == "TW") {
            apiRepository.getCalenderTWByMonth(month)
        } else {
            apiRepository.getCalender2DByMonth(month)
        }

        val disposable = observable
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<Calender2DByMonthResponse>() {
                override fun onNext(t: Calender2DByMonthResponse) {
                    view?.hideLoading()
                    view?.showCalender2DResult(t)
                }

                override fun onError(e: Throwable) {
                    view?.hideLoading()
                    // An IOException leads to the retry dialog. Any other error shows its message,
                    // or fixed text when both message fields are null.
                    if (e is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {

                }
            })

        compositeDisposable.add(disposable)
    }

    fun onStart() {
        view = calender2DView
    }

    fun onStop() {
        // clear cancels the current requests but, unlike dispose, leaves the container usable, so
        // requests made after the next onStart are still tracked.
        compositeDisposable.clear()
        view = null
    }
}
