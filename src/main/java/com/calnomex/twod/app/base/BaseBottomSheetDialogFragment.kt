/*
 * Base bottom sheet that stays registered with RxBus from onCreate to onDestroy and uses a
 * frameless style with the bottom sheet theme.
 */
package com.calnomex.twod.app.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.luckkong.twod.R
import com.calnomex.twod.utils.RxBus
import io.reactivex.disposables.CompositeDisposable

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
  private val compositeDisposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    RxBus.get().register(this)
    // Set in onCreate because the style must be in place before the dialog is built.
    setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
  }

  override fun onDestroy() {
    if (!compositeDisposable.isDisposed)
      compositeDisposable.clear()
    RxBus.get().unregister(this)
    super.onDestroy()
  }
}
