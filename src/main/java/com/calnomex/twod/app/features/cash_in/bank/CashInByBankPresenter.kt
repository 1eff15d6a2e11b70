/*
 * Sends a bank cash-in request through ApiRepository and reports the outcome to a
 * CashInByBankView. The screen attaches with onStart, which copies the constructor view into the
 * nullable field, and detaches with onStop. postCashIn subscribes on the background scheduler and
 * delivers results on the main one. It keeps each subscription in one shared CompositeDisposable
 * so that onStop can cancel it.
 */
package com.calnomex.twod.app.features.cash_in.bank

import com.calnomex.twod.data.model.BaseResponse
import com.calnomex.twod.data.model.CashInRequest
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CashInByBankPresenter(private val _view: CashInByBankView) : KoinComponent {

    /**
     * Null outside the onStart to onStop window, and every callback reaches the screen through ?.
     * on this field, so output before onStart or after onStop is dropped.
     */
    private var view: CashInByBankView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear() disposes a request still in flight, so no callback reaches a destroyed screen.
        compositeDisposable.clear()
        view = null
    }

    fun postCashIn(request: CashInRequest) {
        view?.showLoading()

        class PostCashInSubscriber :
            DisposableObserver<BaseResponse>() {
            override fun onComplete() {}

            override fun onNext(result: BaseResponse) {
                view?.hideLoading()
                view?.showTransactionSuccess(result.message.toString())
            }

            override fun onError(t: Throwable) {
                view?.hideLoading()
                // An IOException means the transport failed and is shown as a network error; any
                // other error shows its message, else its localizedMessage, else the fixed text.
                if (t is IOException) {
                    view?.showNetworkError()
                } else {
                    view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }
            }

        }

        val disposable = apiRepository.postCashIn(request)
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
            .subscribeWith(PostCashInSubscriber())

        compositeDisposable.add(disposable)
    }
}
