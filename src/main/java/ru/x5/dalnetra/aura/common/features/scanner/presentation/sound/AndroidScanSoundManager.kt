/*
 * Plays the scan sound on Android. The first play() creates a MediaPlayer for the scanned raw
 * resource, starts it and keeps it. Later calls restart that same player. clear() releases it.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.sound

import android.content.Context
import android.media.MediaPlayer

import ru.x5.common.features.scanner.common.presentation.R

class AndroidScanSoundManager(
    private val context: Context
) : ScanSoundManager {

    /**
     * Null until the first play(); after that it holds the one player made by initAndPlay.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun play() {
        mediaPlayer?.let {
            it.start()
        } ?: run {
            initAndPlay()
        }
    }

    override fun clear() {
        mediaPlayer?.release()
    }

    private fun initAndPlay() {
        val notification = MediaPlayer.create(
            context,
            R.raw.scanned
        )

        notification.apply {
            isLooping = false

            setOnPreparedListener {
                it.start()
            }
            start()
        }.also {
            mediaPlayer = it
        }
    }
}
