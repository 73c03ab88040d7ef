package ru.x5.una.features.scan.common.ui.sound

import android.content.Context
import android.media.MediaPlayer
import ru.x5.una.features.scan.common.ui.R

class ScanSoundManager(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * The first call builds the player; later calls replay that same instance.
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
        val mp = MediaPlayer.create(context, R.raw.scanned)
        mp.isLooping = false
        // create returns a prepared player, so playback begins right after creation.
        mp.setOnPreparedListener {
            mp.start()
        }
        mp.start()
        mediaPlayer = mp
    }
}
