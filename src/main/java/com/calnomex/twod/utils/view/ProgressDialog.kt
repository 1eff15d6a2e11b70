/*
 * Shows a transparent dialog with the progress layout, at most one per instance: show returns
 * early while one is visible, and dismiss closes it only if it is showing.
 */
package com.calnomex.twod.utils.view

import android.app.Dialog
import android.content.Context
import com.luckkong.twod.R

class ProgressDialog {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        if (dialog?.isShowing == true) {
            return
        }
        dialog = Dialog(context, R.style.TransparentDialog).apply {
            setContentView(R.layout.dialog_progress)
        }
        dialog?.show()
    }

    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                dialog?.dismiss()
            }
        }
    }

}
