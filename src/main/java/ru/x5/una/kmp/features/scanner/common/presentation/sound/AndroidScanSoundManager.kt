/*
 * Plays the bundled scanned sound through a single MediaPlayer that is created on the first play
 * and reused afterwards; clear releases it.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.sound

import android.content.Context
import android.media.MediaPlayer

import ru.x5.mrm.una.kmp.features.scanner.common.presentation.R

class AndroidScanSoundManager(private val context: Context) : ScanSoundManager {

    private var mediaPlayer: MediaPlayer? = null

    override fun play() {
        // A null player means none exists yet, so the first call creates and starts one and later
        // calls restart the same instance.
        if (mediaPlayer == null) initAndPlay()
        else mediaPlayer?.start()
    }

    override fun clear() {
        mediaPlayer?.release()
    }

    private fun initAndPlay() {
        mediaPlayer = MediaPlayer.create(context, R.raw.scanned).apply {
            isLooping = false
            setOnPreparedListener {
                start()
            }
            start()
        }
    }
}
