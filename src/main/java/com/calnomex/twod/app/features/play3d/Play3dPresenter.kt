/*
 * Loads play settings and submits 3D or 4D plays through ApiRepository, running each request on
 * the background scheduler and delivering results on the main scheduler. The view is reachable
 * only between onStart and onStop, and each callback goes through the nullable view field, so
 * results arriving after onStop are silently dropped. Each request shows loading first and hides
 * it on either a response or an error. Failed responses become a message that lists each returned
 * number with its remaining amount.
 */
package com.calnomex.twod.app.features.play3d

import com.calnomex.twod.data.model.BaseResponse
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.data.model.PlaySettingsResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * _view is kept from construction but is only exposed to callbacks once onStart copies it into
 * view.
 */
class Play3dPresenter(private val _view: Play3dView) : KoinComponent {

    private var view: Play3dView? = null

    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    /**
     * Holds every request observer so onStop can dispose them together; clear, unlike dispose,
     * leaves the container usable for requests made after a later onStart.
     */
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository by inject<ApiRepository>()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        compositeDisposable.clear()
        view = null
    }

    /**
     * The key selects the endpoint. Exactly "3D" loads 3D settings, and any other value, including
     * "4D" or "3d", loads 4D settings.
     */
    fun getPlaySettings(key: String) {
        view?.showLoading()
        val observable = if (key == "3D") apiRepository.getPlay3dSettings() else apiRepository.getPlay4dSettings()
        val observer: DisposableObserver<PlaySettingsResponse> =
            observable
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
                .subscribeWith(object : DisposableObserver<PlaySettingsResponse>() {
                    override fun onNext(result: PlaySettingsResponse) {
                        view?.hideLoading()
                        when (result.status) {
                            // A null status is handled like 200, so a settings response with no
                            // status still counts as success.
                            null -> {
                                view?.showPlaySettingsSuccess(result)
                            }
                            200 -> {
                                view?.showPlaySettingsSuccess(result)
                            }
                            else -> {
                                // Example: message "Limit reached" with number 123 (max_amount
                                // 5000, current_amount 4200) and number 456 (max_amount 1000,
                                // current_amount 1000) becomes "Limit reached\n123 = 800\n456 =
                                // 0".
                                var message = result.message ?: "Something went wrong!"
                                if (result.numbers != null && result.numbers!!.isNotEmpty()) {
                                    message = message + "\n" + result.numbers!!.joinToString(separator = "\n") {
                                        "${it.number} = ${it.max_amount - it.current_amount}"
                                    }
                                }
                                view?.showMessage(message)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        // An IOException, such as a lost connection or a timeout, gets the
                        // dedicated network error. Any other throwable shows its message, then its
                        // localizedMessage, then a generic text.
                        if (t is IOException) {
                            view?.showNetworkError()
                        } else {
                            view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                        }
                    }

                    // hideLoading already ran in onNext, so completion needs no further work.
                    override fun onComplete() {
                    }
                })
        // Tracking the observer lets onStop cancel a request that is still running.
        compositeDisposable.add(observer)
    }

    /**
     * Unlike getPlaySettings, only status 200 counts as success here; a null status falls through
     * to the message branch.
     */
    fun postPlay3d(request: PlayRequest) {
        view?.showLoading()
        val observable = apiRepository.postPlay3d(request)
        val observer: DisposableObserver<BaseResponse> =
            observable
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
                .subscribeWith(object : DisposableObserver<BaseResponse>() {
                    override fun onNext(result: BaseResponse) {
                        view?.hideLoading()
                        when (result.status) {
                            200 -> {
                                view?.showPlaySuccess()
                            }
                            else -> {
                                // This builds the same remaining-amount list as the settings
                                // failure path, one "number = max_amount - current_amount" line
                                // per returned number.
                                var message = result.message ?: "Something went wrong!"
                                if (result.numbers != null && result.numbers!!.isNotEmpty()) {
                                    message = message + "\n" + result.numbers!!.joinToString(separator = "\n") {
                                        "${it.number} = ${it.max_amount - it.current_amount}"
                                    }
                                }
                                view?.showMessage(message)
                            }
                        }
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
        compositeDisposable.add(observer)
    }

    /**
     * This follows the same flow as postPlay3d but sends the request to the 4D endpoint; both
     * report success through the same showPlaySuccess callback.
     */
    fun postPlay4d(request: PlayRequest) {
        view?.showLoading()
        val observable = apiRepository.postPlay4d(request)
        val observer: DisposableObserver<BaseResponse> =
            observable
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
                .subscribeWith(object : DisposableObserver<BaseResponse>() {
                    override fun onNext(result: BaseResponse) {
                        view?.hideLoading()
                        when (result.status) {
                            200 -> {
                                view?.showPlaySuccess()
                            }
                            else -> {
                                var message = result.message ?: "Something went wrong!"
                                if (result.numbers != null && result.numbers!!.isNotEmpty()) {
                                    message = message + "\n" + result.numbers!!.joinToString(separator = "\n") {
                                        "${it.number} = ${it.max_amount - it.current_amount}"
                                    }
                                }
                                view?.showMessage(message)
                            }
                        }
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
        compositeDisposable.add(observer)
    }
}
