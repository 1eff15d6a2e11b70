package com.calnomex.twod.utils

import timber.log.Timber

object YouTubeUtils {
    /**
     * Takes the text after "v=" up to the next "&", or to the end when there is none. For example,
     * "watch?v=abc&t=1" gives "abc". No "v=" or any exception yields "".
     */
    fun getVideoIdFromUrl(videoUrl: String): String {
        Timber.e("getVideoIdFromUrl : %s", videoUrl)
        var vid = ""
        try {
            val videoPos: Int = videoUrl.indexOf("v=", 0)
            // A link with no "v=" has no video id.
            if (videoPos < 0) return vid
            val ampPos: Int = videoUrl.indexOf("&", videoPos)
            Timber.e("v= not found %s", videoPos)
            if (ampPos < 0) {
                Timber.e("& not found %s", ampPos)
                vid = videoUrl.substring(videoPos + 2)
            } else {
                Timber.d("& found at %s", ampPos)
                vid = videoUrl.substring(videoPos + 2, ampPos)
            }
        } catch (e: Exception) {
            Timber.e("Failed to get the vid " + e.message)
        }
        Timber.e("vid : %s", vid)
        return vid
    }
}
