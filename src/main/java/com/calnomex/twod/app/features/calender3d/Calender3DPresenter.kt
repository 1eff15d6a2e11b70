/*
 * Loads one month of 3D or 4D calendar data from the repository on the background scheduler and
 * hands the result or error to the view on the main scheduler. The constructor's view is only used
 * after onStart copies it into the nullable view field. onStop disposes pending requests and
 * detaches the view. Every callback goes through that field with safe calls, so anything that
 * arrives while detached does nothing.
 */
package com.calnomex.twod.app.features.calender3d

import com.calnomex.twod.data.model.Calender3DByMonthResponse
import com.calnomex.twod.domain.executor.BackgroundThread
import com.calnomex.twod.domain.executor.MainThread
import com.calnomex.twod.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException

class Calender3DPresenter(private val calender3DView: Calender3DView): KoinComponent {
    /**
     * Stays null until onStart. A fetch started before then still runs, but shows no loading state
     * or result.
     */
    private var view: Calender3DView? = null

    private val mainThread: MainThread by inject()

    private val backgroundThread: BackgroundThread by inject()

    private val compositeDisposable = CompositeDisposable()
    private val apiRepository : ApiRepository by inject()

    fun getCalender3DByMonth(type: String, month: String){
        view?.showLoading()
        // Only the exact string "3D" picks the 3D endpoint. Any other type, including an empty
        // string, requests 4D data.
        val disposable =
            (if (type == "3D") (apiRepository.getCalender3DByMonth(month)) else (apiRepository.getCalender4DByMonth(month)))
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<Calender3DByMonthResponse>(){
                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // An IOException is treated as a connectivity problem. Any other error shows
                    // its message, falling back to localizedMessage and then to fixed text.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onNext(t: Calender3DByMonthResponse) {
                    view?.hideLoading()
                    view?.showCalender3DResult(t)
                }

                override fun onComplete() {
                    //do nothing
                }

            })
        // Tracked here so that onStop can cancel it.
        compositeDisposable.add(disposable)
    }


    fun onStart() {
        view = calender3DView
    }

    fun onStop() {
        // clear disposes the requests but keeps the composite usable, so fetching works again
        // after the next onStart.
        compositeDisposable.clear()
        view = null
    }
}
