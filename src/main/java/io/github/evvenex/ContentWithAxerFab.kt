/*
 * Shows the app content together with an optional floating button that opens the Axer UI, placed
 * in a full-size box kept clear of system gesture and content insets.
 */
package io.github.evvenex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import io.github.evvenex.internal.presentation.AxerFab

@Composable
fun ContentWithAxerFab(
    modifier: Modifier = Modifier,
    showFAB: Boolean = isAvailableFab(),
    content: @Composable () -> Unit = {}
) {
    // zIndex(Float.MAX_VALUE) draws the button box above its siblings, and the caller's modifier
    // is applied after the inset padding.
    Box(
        modifier = Modifier
            .zIndex(Float.MAX_VALUE)
            .fillMaxSize()
            .safeGesturesPadding()
            .safeContentPadding()
            .then(modifier)
    ) {
        if (showFAB)
            AxerFab(onClick = Axer::openAxerUI)
    }
    content()
}
