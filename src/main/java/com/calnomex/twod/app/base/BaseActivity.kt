/*
 * Base activity that ties each screen to app-wide events for its lifetime. onCreate registers with
 * RxBus and subscribes to HTTP error events, and onDestroy clears the collected subscriptions and
 * unregisters, so subclasses must call super in both. An unauthorized response logs the user out
 * and opens the landing screen. Results from onActivityResult are passed on to attached fragments.
 */
package com.calnomex.twod.app.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.network.interceptor.HttpErrorEvent
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.utils.RxBus
import com.calnomex.twod.utils.view.ErrorDialog
import com.calnomex.twod.utils.view.InfoToast
import com.calnomex.twod.utils.view.ProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {
  /**
   * Holds every subscription passed to add so they all end together in onDestroy.
   */
  private val compositeDisposable = CompositeDisposable()
  val internalStorageManager by inject<InternalStorageManager>()
  private val infoToast by inject<InfoToast>()
  private val errorDialog by inject<ErrorDialog>()
  private val progressDialog by inject<ProgressDialog>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    RxBus.get().register(this)
    // Delivered on the main thread because the handler starts an activity.
    add(HttpErrorEvent.subscribe()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { handle(it) })
  }

  private fun handle(event: HttpErrorEvent.Event) {
    Timber.d("HttpErrorEvent: ${event}.type")

    when (event.type) {
      HttpErrorEvent.Type.UNAUTHORIZED -> {
        // ALWAYS LOGOUT
        internalStorageManager.logOut()
        // Runs after logOut, so the landing screen opens once the stored login has been handled.
        LandingActivity.start(this)
      }
      HttpErrorEvent.Type.MAINTENANCE -> {
        // TODO: UNDER MAINTENANCE
      }
      else -> Timber.d("Nothing needs to be handled")
    }
  }

  fun add(disposable: Disposable) {
    compositeDisposable.add(disposable)
  }

  override fun onDestroy() {
    if (!compositeDisposable.isDisposed)
      // clear ends the subscriptions but keeps the container usable, unlike dispose.
      compositeDisposable.clear()
    RxBus.get().unregister(this)
    super.onDestroy()
  }

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Reaches only fragments attached directly to this activity's support fragment manager, not
    // nested child fragments.
    supportFragmentManager.fragments.forEach {
      it.onActivityResult(requestCode, resultCode, data)
    }
  }

}
