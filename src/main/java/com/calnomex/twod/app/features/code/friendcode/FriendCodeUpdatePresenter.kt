/*
 * Sends a friend-code update request through the injected ApiRepository and reports loading,
 * success and failure to a FriendCodeUpdateView. The constructor's view is only reached through
 * the view field, which onStart sets and onStop nulls. Results that arrive while the presenter is
 * stopped therefore fall through the null-safe calls and are dropped. Each request runs on the
 * background scheduler and is observed on the main scheduler. Its subscription goes into a
 * CompositeDisposable that onStop clears.
 */
package com.calnomex.twod.app.features.code.friendcode

import com.calnomex.twod.data.model.FriendCodeUpdateRequest
import com.calnomex.twod.data.model.FriendCodeUpdateResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FriendCodeUpdatePresenter(private var _view: FriendCodeUpdateView) : KoinComponent{
    private var view: FriendCodeUpdateView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart(){
        this.view = _view
        // A request that onStop cut off never hid its spinner, and nothing is pending now.
        view?.hideLoading()
    }
    fun onStop(){
        // clear() disposes pending requests but leaves the container usable, so requests made
        // after a later onStart can still be added and cancelled.
        compositeDisposable.clear()
        this.view = null
    }

    fun postFriendCodeUpdate(request: FriendCodeUpdateRequest){
        // If this is called before onStart or after onStop, view is null and no spinner appears,
        // though the request is still sent.
        view?.showLoading()

        apiRepository.postFriendCodeUpdate(request)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object: DisposableObserver<FriendCodeUpdateResponse>(){
                override fun onNext(result: FriendCodeUpdateResponse) {
                    view?.hideLoading()
                    view?.showFriendCodeUpdateSuccess(result)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // Failures that are I/O exceptions get the generic network-error UI. Any other
                    // throwable shows its message, falling back to a fixed text when both messages
                    // are null.
                    if(t is IOException){
                        //show network error
                        view?.showNetworkError()
                    }else{
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }

                }

                // Loading is already hidden in onNext or onError, so completion needs no UI work.
                override fun onComplete() {

                }
            }).let { compositeDisposable.add(it) }
    }
}
