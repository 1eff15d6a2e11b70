/*
 * Sends a registration request off the main thread and reports its outcome to the attached view on
 * the main thread. The view is attached in onStart and dropped in onStop, which also disposes
 * pending requests, so results arriving after onStop never reach the screen. register shows a
 * spinner, then hides it on either outcome, showing the response on success, a network error for
 * I/O failures, or a message otherwise.
 */
package com.calnomex.twod.app.features.password.create

import com.calnomex.twod.data.model.RegisterRequest
import com.calnomex.twod.data.model.RegisterResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException

class PasswordCreatePresenter(private val _view: PasswordCreateView): KoinComponent {

    /**
     * Null while stopped; every view call goes through ?. so late callbacks do nothing.
     */
    private var view: PasswordCreateView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
        // A request that onStop cut off never hid its spinner, and nothing is pending now.
        view?.hideLoading()
    }

    fun onStop() {
        // clear disposes pending work but keeps the container usable, so register works again
        // after the next onStart.
        compositeDisposable.clear()
        view = null
    }

    fun register(request: RegisterRequest) {
        view?.showLoading()
        compositeDisposable.add(
            apiRepository.postRegister(request)
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
                .subscribeWith(object : DisposableObserver<RegisterResponse>() {
                    override fun onNext(result: RegisterResponse) {
                        view?.hideLoading()
                        view?.showRegisterSuccess(result)
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        if (t is IOException) {
                            view?.showNetworkError()
                        } else {
                            // Uses the fixed text only when both message and localizedMessage are
                            // null.
                            view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                        }
                    }

                    override fun onComplete() {

                    }
                })
        )
    }
}
