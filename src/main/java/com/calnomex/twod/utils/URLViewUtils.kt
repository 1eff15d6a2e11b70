package com.calnomex.twod.utils

import android.content.Context
import com.calnomex.twod.utils.extensions.openUrl

object URLViewUtils {
    /**
     * Same as Context.openUrl: YouTube links play in the app, other links open in the browser.
     */
    fun showURL(context: Context, url: String) {
        context.openUrl(url)
    }
}
