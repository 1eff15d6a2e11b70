/*
 * Loads the user's profile through ApiRepository on the background scheduler and hands the result
 * or error to a WalletView on the main scheduler. The view is attached in onStart and detached in
 * onStop, so getProfile only reaches the screen between those calls. Each request is kept in
 * compositeDisposable until onStop cancels it.
 */
package com.calnomex.twod.app.features.wallet

import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletPresenter(private val _view: WalletView) : KoinComponent {

    /**
     * Stays null until onStart and again after onStop; every callback uses safe calls, so a result
     * that arrives while detached is dropped.
     */
    private var view: WalletView? = null

    private val mainThread by inject<MainThread>()

    private val backgroundThread by inject<BackgroundThread>()

    private val compositeDisposable = CompositeDisposable()

    private val apiRepository by inject<ApiRepository>()

    fun getProfile() {
        view?.showLoading()

        val disposable =
            apiRepository.getProfile().subscribeOn(backgroundThread.scheduler).observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<LoginResponse>() {
                    override fun onNext(result: LoginResponse) {
                        view?.hideLoading()
                        view?.showProfileResult(result)
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        // An IOException is shown as a network error; any other error shows its
                        // message, or the fixed fallback text when both message lookups are null.
                        if (t is IOException) {
                            view?.showNetworkError()
                        } else {
                            view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                        }
                    }

                    override fun onComplete() = Unit
                })

        compositeDisposable.add(disposable)
    }

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear() disposes pending requests but leaves the container usable, so getProfile still
        // works after the next onStart.
        compositeDisposable.clear()
        view = null
    }
}
