/*
 * Fetches the settings from the injected ApiRepository on the background scheduler and hands the
 * outcome to the view on the main scheduler. The outcome is the update dialog, the landing screen,
 * a retryable network error or a message. view is null until onStart and after onStop, so every
 * callback goes through view?. and is skipped while no view is attached. onStop also clears the
 * CompositeDisposable, which disposes a request that is still running.
 */
package com.calnomex.twod.app.features.splash

import com.calnomex.twod.data.model.SettingsResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SplashPresenter(private val _view: SplashView): KoinComponent {

    private var view: SplashView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        this.view = _view
    }

    fun onStop() {
        compositeDisposable.clear()
        this.view = null
    }

    fun getSettings() {
        view?.showLoading()
        val subject = apiRepository.getSettings()
        val observer = object : DisposableObserver<SettingsResponse>() {
            override fun onNext(result: SettingsResponse) {
                view?.hideLoading()
                // 1 is the default and stands if reading version_code throws, which sends the app
                // to landing. For example, version_code 3 shows the update dialog, while 1 or 0
                // goes to landing.
                var versionCode = 1
                try {
                    versionCode = result.data.version_code
                } catch (ignore: Exception){

                }
                // A server version code above 1 requires an update
                if (versionCode > 1) {
                    view?.showUpdateDialog()
                } else {
                    view?.goToLanding()
                }
            }

            override fun onError(t: Throwable) {
                view?.hideLoading()
                // IOException failures get the retry dialog. Any other error shows its message, or
                // the fixed text when both message and localizedMessage are null.
                if (t is IOException) {
                    view?.showNetworkError()
                } else {
                    view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }
            }

            // Nothing happens here, because the single result is fully handled in onNext.
            override fun onComplete() {

            }
        }

        // Adding the subscription here is what lets onStop dispose it.
        compositeDisposable.add(
            subject
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(observer)
        )
    }
}
