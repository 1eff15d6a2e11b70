/*
 * Loads the playable rounds for a type from ApiRepository on the background scheduler and reports
 * loading, the result or an error to ChooseSectionView on the main scheduler. view stays null
 * until onStart and returns to null after onStop. Every callback goes through view?., so results
 * that arrive while no view is attached are ignored. onStop also clears the CompositeDisposable,
 * which cancels pending requests.
 */
package com.calnomex.twod.app.features.play2d.choosesection

import com.calnomex.twod.data.model.SectionListResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChooseSectionPresenter(private val _view: ChooseSectionView) : KoinComponent {
    /**
     * This is the attached copy of _view that callbacks actually use, and it is null while
     * detached.
     */
    private var view: ChooseSectionView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepo: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        compositeDisposable.clear()
        view = null
    }

    fun getPlayableRounds(type: String) {
        // If this runs before onStart, no loading indicator appears and the later callbacks are
        // lost too.
        view?.showLoading()
        val disposableObserver = apiRepo.getPlayableRounds(type)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<SectionListResponse>() {
                override fun onNext(result: SectionListResponse) {
                    view?.hideLoading()
                    view?.showChooseSectionResponse(result)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // I/O failures get the fixed network message. Other errors show their own
                    // message, or a fallback text when they have none.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage((t.message ?: t.localizedMessage) ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {}
            })
        // Tracked so that onStop can dispose the subscription.
        compositeDisposable.add(disposableObserver)
    }

}
