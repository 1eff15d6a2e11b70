/*
 * Submits a play request and reports the outcome to the screen. Between onStart and onStop the
 * view is attached. postPlay2D picks an endpoint from the type and runs the call on the background
 * scheduler. The result comes back on the main scheduler. onStop cancels requests in flight and
 * detaches the view, so no result reaches a stopped screen.
 */
package com.calnomex.twod.app.features.play2d.confirmation

import com.calnomex.twod.data.model.BaseResponse
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Play2dConfirmationPresenter(private val _view: Play2dConfirmationView)
    : KoinComponent {

    /**
     * The view is null outside onStart..onStop, which makes every view call in this class a no-op
     * then.
     */
    private var view: Play2dConfirmationView? = null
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
        // clear() rather than dispose() keeps the composite usable, so requests added after a
        // later onStart still work.
        compositeDisposable.clear()
        view = null
    }

    fun postPlay2D(type: String, request: PlayRequest) {
        view?.showLoading()

        val observable: Observable<BaseResponse>
        // Any type other than exactly "2D" goes to the TW endpoint.
        if (type == "2D") {
            observable = apiRepository.postPlay2d(request)
        } else {
            observable = apiRepository.postPlayTW(request)
        }

        val disposable = observable.subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<BaseResponse>() {
                override fun onError(t: Throwable) {
                    view?.hideLoading()

                    // Network failures get a dedicated screen, and other errors show their
                    // message.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onNext(result: BaseResponse) {
                    view?.hideLoading()

                    // A missing status counts as a failure just like any non-200 code.
                    if (result.status == null || result.status != 200) {
                        var message = result.message ?: "Something went wrong!"

                        val numbers = result.numbers
                        if (numbers != null && numbers.isNotEmpty()) {
                            // Each rejected number gets a line with its remaining room, max_amount
                            // minus current_amount, so max 10000 and current 8500 gives "25 =
                            // 1500".
                            message = message + "\n" + numbers.joinToString("\n", transform = { "${it.number} = ${it.max_amount - it.current_amount}" })
                        }
                        view?.showMessage(message)
                    } else {
                        view?.showPlaySuccess()
                    }
                }

                override fun onComplete() {
                }
            })
        // Registering the subscription lets onStop cancel it.
        compositeDisposable.add(disposable)
    }
}
