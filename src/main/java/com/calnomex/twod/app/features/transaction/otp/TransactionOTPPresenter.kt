/*
 * Sends cash-in, cash-out and profile-update requests through ApiRepository on the injected
 * background scheduler and delivers the results on the main scheduler to a TransactionOTPView. The
 * view is only reachable between onStart and onStop, and every callback goes through the nullable
 * view, so results that arrive outside that window are silently dropped. onStop also clears the
 * CompositeDisposable that holds each pending call. All three methods follow one pattern: show
 * loading, subscribe, hide loading on success or error, then report the outcome.
 */
package com.calnomex.twod.app.features.transaction.otp

import com.calnomex.twod.data.model.BaseResponse
import com.calnomex.twod.data.model.CashInRequest
import com.calnomex.twod.data.model.CashOutRequest
import com.calnomex.twod.data.model.ProfileUpdateRequest
import com.calnomex.twod.data.model.UpdateProfileResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * _view keeps the constructor's view so onStart can rebind it. Callbacks use view, which is null
 * until onStart and again after onStop.
 */
class TransactionOTPPresenter(private var _view: TransactionOTPView) : KoinComponent {

    private var view: TransactionOTPView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes the pending calls but leaves the container usable, so a later onStart
        // followed by a new request still works.
        compositeDisposable.clear()
        view = null
    }

    fun postCashIn(request: CashInRequest) {
        // Runs on the caller's thread before subscribing, so the loading indicator appears before
        // the request is sent.
        view?.showLoading()

        val disposable = apiRepository.postCashIn(request)
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
            .subscribeWith(object : DisposableObserver<BaseResponse>() {
                override fun onNext(result: BaseResponse) {
                    view?.hideLoading()
                    view?.showTransactionSuccess()
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()

                    // An IOException means the call failed at the transport level and gets the
                    // generic network notice. Any other error shows its message, falling back to
                    // localizedMessage and then to a fixed text when both are null.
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

    fun postCashOut(request: CashOutRequest) {
        view?.showLoading()

        val disposable = apiRepository.postCashOut(request)
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
            .subscribeWith(object : DisposableObserver<BaseResponse>() {
                override fun onNext(result: BaseResponse) {
                    view?.hideLoading()
                    // The cash-out reply's message is passed on as the success dialog's text,
                    // whereas cash-in shows a fixed success string.
                    view?.showCashOutSuccess(result.message.toString())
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

    fun updateProfile(request: ProfileUpdateRequest) {
        view?.showLoading()

        val disposable = apiRepository.updateProfile(request)
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
            .subscribeWith(object : DisposableObserver<UpdateProfileResponse>() {
                override fun onNext(result: UpdateProfileResponse) {
                    view?.hideLoading()
                    // A profile update reuses the transaction success alert, and the content of
                    // the returned UpdateProfileResponse is not shown.
                    view?.showTransactionSuccess()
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
}
