/*
 * Posts a mobile-money cash-in request through ApiRepository and reports the outcome to a
 * CashInByMobileMoneyView. The screen attaches with onStart, which copies the constructor view
 * into the nullable field, and detaches with onStop. postCashIn runs the call on the background
 * scheduler and switches to the main scheduler for callbacks. Each subscription goes into one
 * CompositeDisposable shared across calls, so onStop cancels every request still pending.
 */
package com.calnomex.twod.app.features.cash_in.mobile_money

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

class CashInByMobileMoneyPresenter(private val _view: CashInByMobileMoneyView) : KoinComponent {

    /**
     * Null outside the onStart to onStop window, and each subscriber callback uses ?. on this
     * field, so results arriving before onStart or after onStop are silently dropped.
     */
    private var view: CashInByMobileMoneyView? = null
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
                // An IOException is treated as a failed connection and shown as a network error;
                // other errors show their message, falling back to localizedMessage and then to
                // the fixed text.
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
