/*
 * Shows alert dialogs in two ways. The first form keeps one reusable dialog with an OK button that
 * closes it, and dismisses any earlier one still showing. The second builds a styled dialog with
 * optional buttons and callbacks on each call and keeps no reference to it.
 */
package com.calnomex.twod.utils.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.luckkong.twod.R

class ErrorDialog {

    private var dialog: AlertDialog? = null

    fun show(context: Context, title: String?, message: String?) {
        // Dismissing first keeps only one dialog from this instance on screen.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        dialog = AlertDialog.Builder(context)
            .setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        // A null or empty title or message is just left unset.
        if (!title.isNullOrEmpty()) {
            dialog!!.setTitle(title)
        }
        if (!message.isNullOrEmpty()) {
            dialog!!.setMessage(message)
        }
        dialog!!.show()
    }

    fun show(
        context: Context,
        title: String? = null,
        message: String,
        positive: Int? = null,
        negative: Int? = null,
        positiveCallback: (() -> Unit)? = null,
        negativeCallback: (() -> Unit)? = null,
        cancelable: Boolean = true
    ) {

        val mBuilder = AlertDialog.Builder(context, R.style.AlertDialogCustom)

        title?.let { mBuilder.setTitle(it) }

        mBuilder.setMessage(message)
        mBuilder.setCancelable(cancelable)

        // A button appears only when its string resource id is given; its callback runs on click,
        // and AlertDialog then closes itself.
        positive?.let {
            mBuilder.setPositiveButton(it) { _, _ ->
                positiveCallback?.invoke()
            }
        }

        negative?.let {
            mBuilder.setNegativeButton(it) { _, _ ->
                negativeCallback?.invoke()
            }
        }

        mBuilder.create().show()
    }

}
