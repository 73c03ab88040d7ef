/*
 * Holds back composable content until the first frame has been drawn, using a remembered flag that
 * a one-time effect flips after a frame callback.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos

@Composable
fun rememberIsFirstFrameRendered(): Boolean {
    var isFirstFrameRendered by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Suspends until the next frame; setting the flag afterwards triggers recomposition with
        // true.
        withFrameNanos { /* wait for the first frame */ }
        isFirstFrameRendered = true
    }

    return isFirstFrameRendered
}

@Composable
fun RenderAfterFirstFrame(content: @Composable () -> Unit) {
    if (rememberIsFirstFrameRendered()) {
        content()
    }
}
