/*
 * Drives the login screen. login posts the request through ApiRepository on the background
 * scheduler, receives the result on the main scheduler, and turns it into view calls. onStart
 * attaches the view and onStop cancels pending requests and detaches it, so callbacks that arrive
 * while detached reach a null view and do nothing. Each request's subscription is kept in one
 * CompositeDisposable shared by these methods.
 */
package com.calnomex.twod.app.features.registerlogin

import com.calnomex.twod.data.model.LoginRequest
import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.data.model.exceptions.InvalidLoginException
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Presenter for [RegisterLoginView].
 */
class RegisterLoginPresenter(
    private val _view: RegisterLoginView
) : KoinComponent {
    /**
     * Null until onStart and again after onStop; every use goes through ?. so a result arriving
     * while detached is dropped.
     */
    private var view : RegisterLoginView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        this.view = _view
        // A request that onStop cut off never hid its spinner, and nothing is pending now.
        view?.hideLoading()
    }

    fun onStop() {
        // clear cancels pending logins but keeps the container usable, so a login made after a
        // later onStart is still tracked.
        compositeDisposable.clear()
        view = null
    }

    fun login(request: LoginRequest) {
        view?.showLoading()
        val disposable =
            apiRepository.postLogin(request)
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object: DisposableObserver<LoginResponse>() {
                    override fun onNext(result: LoginResponse) {
                        view?.hideLoading()
                        view?.showLoginSuccess(result)
                    }

                    override fun onComplete() {

                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        // IOException is matched first, so network failures show the network
                        // error; any other error falls back to its message, then localizedMessage,
                        // then a fixed text.
                        when(t) {
                            is IOException -> view?.showNetworkError()
                            is InvalidLoginException -> view?.showInvalidLogin()
                            else -> {
                                view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                            }
                        }
                    }

                })

        // Tracked so that onStop can cancel the request before it finishes.
        compositeDisposable.add(disposable)
    }
}
