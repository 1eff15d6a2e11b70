/*
 * Shows a short toast with the given message, falling back to "Unknown Error!" when it is null or
 * empty.
 */
package com.calnomex.twod.utils

import android.content.Context
import android.widget.Toast

class InfoToast(private val context: Context) {

    fun show(error: String?) {
        Toast.makeText(context,
            if (error == null || error.isEmpty()) "Unknown Error!" else error,
            Toast.LENGTH_SHORT).show()
    }

}
