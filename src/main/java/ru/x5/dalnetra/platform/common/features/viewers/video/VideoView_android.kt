/*
 * Android implementation of the VideoView composable. It hosts a platform VideoView inside
 * AndroidView, loads the url, attaches a media controller and starts playback once the media is
 * prepared.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.common.features.viewers.video

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
actual fun VideoView(
    url: String,
    modifier: Modifier
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            VideoView(context).apply {
                // The factory runs when the view is created, so the url is read only at that
                // point.
                setVideoURI(Uri.parse(url))
                val mediaController = MediaController(context)
                // Anchoring to the VideoView places the controller's controls over the video.
                mediaController.setAnchorView(this)
                setMediaController(mediaController)
                // Playback starts as soon as preparation finishes, with no user action.
                setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.start()
                }
            }
        }
    )
}
