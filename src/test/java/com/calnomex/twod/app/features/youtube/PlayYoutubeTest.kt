/*
 * Checks the how-to-play button when the setting points at a YouTube watch page. The page must
 * open in the in-app player with the value of its v parameter as the videoId extra, and no outside
 * view intent may be sent. Back from the player must return to the same landing activity, and a
 * watch link without v must give an empty id.
 */
package com.calnomex.twod.app.features.youtube

import android.view.View
import com.calnomex.twod.AppTest
import com.luckkong.twod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayYoutubeTest : AppTest() {

    @After
    fun restoreBackend() = driver.backend.setSetting("how_to_play", "${driver.backend.baseUrl()}/static/how-to-play.png")

    @Test
    fun youtubeLinkPlaysInTheAppWithItsVideoIdAndBackCloses() {
        driver.backend.setSetting("how_to_play", "https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=42")
        driver.launchToLanding()
        val landing = driver.current
        landing.findViewById<View>(R.id.btnHowToPlayVideo)!!.performClick()
        assertTrue(driver.run(3000) { driver.current is PlayYoutubeActivity })
        // Only the value of v is kept; the t parameter after it is dropped.
        assertEquals("dQw4w9WgXcQ", driver.current.intent.getStringExtra("videoId"))
        assertTrue(driver.viewed().isEmpty())
        driver.current.findViewById<View>(R.id.ivBack)!!.performClick()
        // The identity check (===) requires back to return to the same landing activity, not to a
        // new one.
        assertTrue(driver.run(1000) { driver.current === landing })

        // A watch link without "v=" carries no video id.
        driver.backend.setSetting("how_to_play", "https://www.youtube.com/watch?feature=share")
        driver.launchToLanding()
        driver.current.findViewById<View>(R.id.btnHowToPlayVideo)!!.performClick()
        assertTrue(driver.run(3000) { driver.current is PlayYoutubeActivity })
        assertEquals("", driver.current.intent.getStringExtra("videoId"))
    }
}
