/*
 * Shows a short toast of the message, or "Unknown Error!" when the message is null or empty.
 */
package com.calnomex.twod.utils.view

import android.content.Context
import android.widget.Toast

class InfoToast(private val context: Context) {

    fun show(message: String?) {
        Toast.makeText(context, message.takeIf { !it.isNullOrEmpty() } ?: "Unknown Error!", Toast.LENGTH_SHORT).show()
    }

}
