/*
 * Fetches winner pages from ApiRepository on a background scheduler and delivers them on the main
 * thread to a WinnersView. onStart attaches the view and onStop detaches it. Every callback goes
 * through the nullable view, so results arriving after onStop are ignored. All subscriptions share
 * one CompositeDisposable, which onStop clears.
 */
package com.calnomex.twod.app.features.winners

import com.calnomex.twod.data.model.WinnerListResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WinnersPresenter(private val _view: WinnersView): KoinComponent {

    /**
     * Non-null only between onStart and onStop; _view is kept so that onStart can attach it again.
     */
    private var view: WinnersView? = null
    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository by inject<ApiRepository>()

    fun onStart(){
        this.view = this._view
    }

    fun onStop(){
        // clear disposes pending requests but, unlike dispose, still accepts new ones after
        // another onStart.
        compositeDisposable.clear()
        this.view = null
    }

    fun getWinners(){
        view?.showLoading()

        // The request runs on the background scheduler, and observeOn moves the callbacks to the
        // main thread, where the view updates its UI.
        compositeDisposable.add(
            apiRepository.getWinnerList().subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<WinnerListResponse>(){
                    override fun onNext(result: WinnerListResponse) {
                        view?.hideLoading()
                        // links.next becomes the fragment's next-page URL for endless scrolling.
                        view?.setWinnerList(result.data, result.links.next)
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        // IOException gets the retry dialog; other errors show their message,
                        // falling back to localizedMessage and then to a fixed text.
                        if (t is IOException)
                            view?.showNetworkError()
                        else
                            view?.showMessage(t.message?: t.localizedMessage?:"Something went wrong!")
                    }

                    override fun onComplete() {

                    }
                })
        )
    }

    /**
     * Shows no loading indicator first, yet its callbacks still call hideLoading.
     */
    fun getMoreWinners(url: String){
        compositeDisposable.add(
            apiRepository.getWinnerMore(url).subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<WinnerListResponse>(){
                    override fun onNext(result: WinnerListResponse) {
                        view?.hideLoading()
                        view?.addWinnerList(result.data, result.links.next)
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        if (t is IOException)
                            view?.showNetworkError()
                        else
                            view?.showMessage(t.message?: t.localizedMessage?:"Something went wrong!")
                    }

                    override fun onComplete() {

                    }
                })
        )
    }
}
