/*
 * Base dialog fragment that stays registered with RxBus from onCreate to onDestroy and uses a
 * frameless transparent style. The info toast and progress dialog are lazily injected from Koin
 * and open to subclasses.
 */
package com.calnomex.twod.app.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.luckkong.twod.R
import com.calnomex.twod.utils.RxBus
import com.calnomex.twod.utils.view.ErrorDialog
import com.calnomex.twod.utils.view.InfoToast
import com.calnomex.twod.utils.view.ProgressDialog
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

open class BaseDialogFragment : DialogFragment() {
  private val compositeDisposable = CompositeDisposable()
  val infoToast by inject<InfoToast>()
  private val errorDialog by inject<ErrorDialog>()
  val progressDialog by inject<ProgressDialog>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    RxBus.get().register(this)
    // Set in onCreate because the style must be in place before the dialog is built.
    setStyle(STYLE_NO_FRAME, R.style.TransparentDialog)
  }

  override fun onDestroy() {
    if (!compositeDisposable.isDisposed)
      compositeDisposable.clear()
    RxBus.get().unregister(this)
    super.onDestroy()
  }

}
