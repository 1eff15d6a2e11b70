/*
 * Loads the payment methods for a transaction type on the background scheduler and hands the
 * result, with loading and error states, to the view on the main scheduler. The view is attached
 * only between onStart and onStop. A request made outside that window still runs, but each view
 * callback is skipped through the null view. onStop disposes any request still pending.
 */
package com.calnomex.twod.app.features.payment_methods

import com.calnomex.twod.data.model.PaymentListResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException

class PaymentMethodsPresenter(private val paymentMethodsView: PaymentMethodsView) : KoinComponent {

    /**
     * Kept apart from the constructor argument so it can be null while stopped, and every callback
     * goes through this reference.
     */
    private var view: PaymentMethodsView? = null

    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository: ApiRepository by inject()

    fun getPaymentMethods(transactionType: Int) {
        view?.showLoading()
        val disposable = apiRepository.getPaymentMethods(transactionType)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<PaymentListResponse>() {
                override fun onComplete() {

                }

                override fun onNext(t: PaymentListResponse) {
                    view?.hideLoading()
                    view?.showPaymentMethods(t)
                }

                override fun onError(e: Throwable) {
                    view?.hideLoading()
                    // An IOException or any subclass is shown as a network error, and any other
                    // throwable becomes a text message.
                    when (e) {
                        is IOException -> {
                            view?.showNetworkError()
                        }
                        else -> {
                            // Falls back to the localized message and then to a fixed text, so a
                            // throwable with no message still shows something.
                            view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                        }
                    }

                }
            })
        // Registered so that onStop stops delivery of a result still in flight.
        compositeDisposable.add(disposable)
    }

    // life cycle methods ------------------------ //
    fun onStart() {
        view = paymentMethodsView
    }

    fun onStop() {
        // clear disposes the tracked requests but leaves the container usable, so
        // getPaymentMethods still works after a later onStart.
        compositeDisposable.clear()

        // destroy view reference
        view = null
    }
}
