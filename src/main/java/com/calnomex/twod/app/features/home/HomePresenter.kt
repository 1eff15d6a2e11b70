/*
 * Loads the profile and a result from ApiRepository on the background scheduler and hands each to
 * a HomeView on the main scheduler. The view is only set between onStart and onStop, so any
 * callback outside that window does nothing. Both requests go into one CompositeDisposable, which
 * onStop clears so pending subscriptions are disposed and send no further callbacks. A request
 * started before onStart still runs, but its outcome is never shown.
 */
package com.calnomex.twod.app.features.home

import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.data.model.ResultResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException

class HomePresenter(private val homeView: HomeView) : KoinComponent {

    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()
    /**
     * Separate from homeView so onStop can detach it and late callbacks skip the view.
     */
    private var view: HomeView? = null

    fun getProfile() {
        view?.showLoading()
        val profile = apiRepository
            .getProfile()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<LoginResponse>() {
                override fun onComplete() {

                }

                override fun onNext(result: LoginResponse) {
                    view?.hideLoading()
                    view?.showProfileResult(result)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // An IOException is shown as a network error; any other error shows its
                    // message, then its localized message, then fixed text.
                    if (t is IOException)
                        view?.showNetworkError()
                    else view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }
            })

        // Kept so onStop can cancel this request if it is still running.
        compositeDisposable.add(profile)
    }

    fun getResult() {
        view?.showLoading()
        val result = apiRepository
            .getResult()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<ResultResponse>() {
                override fun onComplete() {

                }

                override fun onNext(result: ResultResponse) {
                    view?.hideLoading()
                    view?.setResult(result)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    if (t is IOException)
                        view?.showNetworkError()
                    else view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }
            })

        compositeDisposable.add(result)
    }

    fun onStart() {
        view = homeView
    }

    fun onStop() {
        // clear, unlike dispose, leaves the composite usable for requests made after a later
        // onStart.
        compositeDisposable.clear()
        view = null
    }
}
