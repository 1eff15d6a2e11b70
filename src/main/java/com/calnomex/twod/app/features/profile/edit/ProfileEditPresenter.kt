/*
 * Runs the profile update request for the edit screen and sends its outcome to the view. The view
 * is attached in onStart and detached in onStop, which also disposes any request still running, so
 * results only reach a started screen.
 */
package com.calnomex.twod.app.features.profile.edit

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

class ProfileEditPresenter(private var _view: ProfileEditView) : KoinComponent {
    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository by inject<ApiRepository>()

    /**
     * Null outside onStart and onStop, and every call goes through a safe call, so view updates
     * are skipped while detached.
     */
    private var view: ProfileEditView? = null

    fun onStart() {
        view = _view
        // A request that onStop cut off never hid its spinner, and nothing is pending now.
        view?.hideLoading()
    }

    fun onStop() {
        // Clear disposes pending requests but leaves the composite usable, so updates started
        // after the next onStart can still be added.
        compositeDisposable.clear()
        view = null
    }

    fun updateProfile(request: ProfileUpdateRequest) {
        view?.showLoading()
        // The request runs on the background scheduler and its callbacks run on the main thread,
        // where the view can be touched.
        val disposable =
            apiRepository
                .updateProfile(request)
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<UpdateProfileResponse>() {
                    override fun onNext(result: UpdateProfileResponse) {
                        view?.hideLoading()
                        view?.showProfileUpdateSuccess()
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        // IOException gets the generic network message, and any other error shows
                        // its own message or a fixed fallback.
                        when (t) {
                            is IOException -> view?.showNetworkError()
                            else -> view?.showMessage(
                                t.message ?: t.localizedMessage ?: "Something went wrong!"
                            )
                        }
                    }

                    // Nothing to do here, because onNext already hides the spinner and finishes
                    // the screen.
                    override fun onComplete() {

                    }
                })
        compositeDisposable.add(disposable)
    }
}
