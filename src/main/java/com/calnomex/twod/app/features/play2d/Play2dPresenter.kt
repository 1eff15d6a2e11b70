/*
 * Loads play settings and forwards the outcome to a Play2dView. The view is reachable only between
 * onStart and onStop. onStop also clears pending subscriptions, so later results are dropped.
 * getPlay2dSettings picks the endpoint by type, runs it on the background scheduler and delivers
 * on the main scheduler.
 */
package com.calnomex.twod.app.features.play2d

import com.calnomex.twod.data.model.PlaySettingsResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Play2dPresenter(private var play2dView: Play2dView) : KoinComponent {
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()
    /**
     * Null outside onStart/onStop, so each callback uses a safe call and skips the UI while
     * stopped.
     */
    private var view: Play2dView? = null

    fun onStart() {
        view = play2dView
    }

    fun onStop() {
        compositeDisposable.clear()
        view = null
    }

    fun getPlay2dSettings(type: String, section: String) {
        view?.showLoading()
        // Only the exact string "2D" uses section; any other type ignores it and calls
        // getPlayTWSettings.
        val observable = if (type == "2D") {
            apiRepository.getPlay2dSettings(section)
        } else {
            apiRepository.getPlayTWSettings()
        }
        val disposable =  observable.subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
                .subscribeWith(object : DisposableObserver<PlaySettingsResponse>() {
                    override fun onNext(response: PlaySettingsResponse) {
                        view?.hideLoading()
                        // A missing status and status 200 both count as success; any other status
                        // becomes an error message.
                        if (response.status == null) {   //means success
                            view?.show2dItemList(response)
                        } else {
                            if (response.status == 200) {
                                view?.show2dItemList(response)
                            } else {    //means error
                                // Example: message "Blocked" with numbers 12 and 34 becomes
                                // "Blocked 12, 34."; a null or empty numbers list leaves it
                                // unchanged.
                                var message: String = response.message ?: "Something went wrong!"
                                response.numbers?.let{
                                    if(it.isNotEmpty()){
                                        message += " ${it.joinToString(", ") { info -> info.number }}."
                                    }
                                }
                                view?.showMessage(message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        view?.hideLoading()
                        // IOException gets the dedicated network error; anything else shows its
                        // message or the fallback text.
                        if (e is IOException) {
                            view?.showNetworkError()
                        } else {
                            view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                        }
                    }

                    override fun onComplete() {}
                })
        compositeDisposable.add(disposable)
    }
}
