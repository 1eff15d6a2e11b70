/*
 * Shows a YouTube player for a video id handed over in the launching intent. The companion start
 * puts the id under the "videoId" extra, and onCreate inflates the layout, attaches the presenter
 * and then calls setUp. setUp registers a player listener that loads the video from zero seconds
 * once the player reports ready. onDestroy detaches the presenter and releases the player before
 * the base teardown runs.
 */
package com.calnomex.twod.app.features.youtube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.databinding.ActivityPlayYoutubeBinding

class PlayYoutubeActivity : BaseActivity(), PlayYoutubeView {

    private lateinit var binding: ActivityPlayYoutubeBinding
    private lateinit var videoId: String

    private val presenter = PlayYoutubePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onStart()
        setUp()
    }

    private fun setUp() {
        // A missing extra becomes an empty string rather than null, and that value is passed to
        // loadVideo as it is.
        videoId = intent.getStringExtra("videoId").orEmpty()
        binding.youtubePlayerView.addYouTubePlayerListener(object :
            AbstractYouTubePlayerListener() {
            // videoId is read only when the player is ready, so it is already set by the time this
            // callback runs.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        presenter.onStop()
        // Frees the player's web view and playback with the activity.
        binding.youtubePlayerView.release()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, videoId: String) {
            val starter = Intent(context, PlayYoutubeActivity::class.java).apply {
                // The key has to match the one setUp reads, or the player gets an empty id.
                putExtra("videoId", videoId)
            }
            context.startActivity(starter)
        }
    }
}
