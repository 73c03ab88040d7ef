/*
 * Wraps content in a Box whose background fades from the default color to the highlight color and
 * back each time highlight becomes true. The start and end callbacks run around that fade. The
 * color lives in local state that the two animateColor calls write through their callbacks.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.hightlight

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * @deprecated Import of Una component AS-IS for KMP migration. Use a new Halo component instead.
 */
@Deprecated(message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyHighlight(
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
    defaultBackgroundColor: Color = HaloTheme.colors.surface,
    highlightBackgroundColor: Color = HaloTheme.colors.ext.color3,
    onHighlightStart: () -> Unit = {},
    onHighlightEnd: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // Keyed on highlight, so every change of highlight resets the color to the default. A change
    // to defaultBackgroundColor alone does not reset it.
    var backgroundColor by remember(highlight) { mutableStateOf(defaultBackgroundColor) }
    // Changing highlight cancels a running coroutine. Switching to false mid-fade stops it, and
    // onHighlightEnd may then never run.
    LaunchedEffect(highlight) {
        if (highlight) {
            launch {
                onHighlightStart.invoke()
                // Fade-in waits 100 ms and then lasts 150 ms.
                animateColor(
                    initialColor = defaultBackgroundColor,
                    targetColor = highlightBackgroundColor,
                    tween(
                        durationMillis = 150,
                        delayMillis = 100,
                        easing = LinearEasing,
                    ),
                ) { backgroundColor = it }
                // Fade-out runs for 400 ms with no delay, so a full cycle takes about 650 ms.
                animateColor(
                    initialColor = highlightBackgroundColor,
                    targetColor = defaultBackgroundColor,
                    tween(
                        durationMillis = 400,
                        delayMillis = 0,
                        easing = LinearEasing,
                    ),
                ) { backgroundColor = it }
                // Runs only after both animateColor calls have returned.
                onHighlightEnd.invoke()
            }
        }
    }
    // Reads backgroundColor on each recomposition, so every color the callbacks write is redrawn.
    Box(
        modifier
            .background(backgroundColor),
        content = content,
    )
}
