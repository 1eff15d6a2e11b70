/*
 * Sends a password change request through ApiRepository, running it on the background scheduler
 * and delivering the result on the main scheduler, then reports loading, success or failure to
 * PasswordChangeView. The view is attached only between onStart and onStop. onStop cancels pending
 * requests and detaches the view, so results that arrive afterwards reach no screen.
 */
package com.calnomex.twod.app.features.password.change

import com.calnomex.twod.data.model.PasswordChangeRequest
import com.calnomex.twod.data.model.PasswordChangeResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PasswordChangePresenter constructor(
    private val _view: PasswordChangeView
) : KoinComponent {

    /**
     * Null outside the onStart to onStop window; every view call goes through a safe call, so a
     * callback with no view attached does nothing.
     */
    private var view: PasswordChangeView? = null
    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository by inject<ApiRepository>()

    fun onStart() {
        this.view = _view
        // A request that onStop cut off never hid its spinner, and nothing is pending now.
        view?.hideLoading()
    }

    fun onStop() {
        // clear disposes the pending requests but leaves the container usable, so changePassword
        // still works after a later onStart.
        compositeDisposable.clear()
        this.view = null
    }

    fun changePassword(
        passwordChangeRequest: PasswordChangeRequest
    ) {
        view?.showLoading()
        val disposable = apiRepository.postPasswordChange(passwordChangeRequest)
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
            .subscribeWith(object : DisposableObserver<PasswordChangeResponse>() {
                override fun onNext(response: PasswordChangeResponse) {
                    view?.hideLoading()
                    view?.showPasswordChangeSuccess(response)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // An IOException counts as a network failure; any other error shows its
                    // message, falling back to the localized message and then to fixed text.
                    if (t is IOException) view?.showNetworkError() else view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }

                override fun onComplete() {

                }

            })
        // Registering the subscription lets onStop cancel a request that is still running.
        compositeDisposable.add(disposable)
    }
}
