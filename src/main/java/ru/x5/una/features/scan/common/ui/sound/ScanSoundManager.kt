/*
 * Plays the scanned sound on demand. The first play lazily creates a MediaPlayer, and later plays
 * reuse that same player until clear releases it.
 */
package ru.x5.una.features.scan.common.ui.sound

import android.content.Context
import android.media.MediaPlayer
import ru.x5.una.features.scan.common.ui.R

class ScanSoundManager(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Only the first call, while mediaPlayer is still null, builds a player; every later call
     * restarts the stored one.
     */
    fun play() {
        if (mediaPlayer == null) {
            initAndPlay()
        } else {
            mediaPlayer?.start()
        }
    }

    fun clear() {
        mediaPlayer?.release()
    }

    private fun initAndPlay() {
        val player = MediaPlayer.create(context, R.raw.scanned)
        player.isLooping = false
        // create returns a prepared player, so playback begins right after creation.
        player.setOnPreparedListener {
            player.start()
        }
        player.start()
        mediaPlayer = player
    }
}
