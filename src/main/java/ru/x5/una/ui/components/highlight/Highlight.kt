/*
 * Wraps content in a Box whose background flashes from a default color to a highlight color and
 * back each time highlight becomes true. A LaunchedEffect keyed on highlight runs two linear
 * tweens one after the other and writes every frame into a remembered color state that the Box
 * background reads. onHighlightStart fires before the first tween and onHighlightEnd after the
 * second.
 */
package ru.x5.una.ui.components.highlight

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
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
import ru.x5.una.ui.theme.UnaTheme

/**
 * Milliseconds: the fade-in waits 100 and lasts 150, and the fade-out starts at once and lasts
 * 400, so a full flash takes 650.
 */
private const val HIGHLIGHT_START_DELAY = 100
private const val HIGHLIGHT_START_DURATION = 150
private const val HIGHLIGHT_END_DELAY = 0
private const val HIGHLIGHT_END_DURATION = 400

@Composable
fun Highlight(
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
    defaultBackgroundColor: Color = UnaTheme.colors.surface,
    highlightBackgroundColor: Color = UnaTheme.colors.highlight,
    onHighlightStart: () -> Unit = {},
    onHighlightEnd: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {

    // Keyed on highlight, so each change of the flag resets the background to the default color.
    var backgroundColor: Color by remember(highlight) { mutableStateOf(defaultBackgroundColor) }

    // Changing highlight mid-flash cancels this coroutine and its child launch, so the animation
    // stops and onHighlightEnd is not called.
    LaunchedEffect(highlight) {
        if (highlight) {
            launch {
                onHighlightStart()
                animate(
                    typeConverter = Color.VectorConverter(defaultBackgroundColor.colorSpace),
                    initialValue = defaultBackgroundColor,
                    targetValue = highlightBackgroundColor,
                    animationSpec = tween(
                        delayMillis = HIGHLIGHT_START_DELAY,
                        durationMillis = HIGHLIGHT_START_DURATION,
                        easing = LinearEasing,
                    ),
                ) { value, _ -> backgroundColor = value }
                animate(
                    typeConverter = Color.VectorConverter(highlightBackgroundColor.colorSpace),
                    initialValue = highlightBackgroundColor,
                    targetValue = defaultBackgroundColor,
                    animationSpec = tween(
                        delayMillis = HIGHLIGHT_END_DELAY,
                        durationMillis = HIGHLIGHT_END_DURATION,
                        easing = LinearEasing,
                    ),
                ) { value, _ -> backgroundColor = value }
                onHighlightEnd()
            }
        }
    }

    // The background is chained after the caller's modifier, so it is drawn inside any padding or
    // clip the caller sets.
    Box(
        modifier = modifier
            .then(
                Modifier.background(
                    color = backgroundColor
                )
            ),
        content = content
    )
}
