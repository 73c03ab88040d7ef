/*
 * Wraps the content in a Box whose background comes from a state color. When highlight turns true,
 * a coroutine fades that color from the default to the highlight color and back. The start and end
 * callbacks are called around the two animations.
 */
package ru.x5.mrm.composeUiComponents.highlight

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.animation.animateColor

/**
 * Компонент подсветки области контента (анимация [animateColor] переливания цвета фона).
 *
 * @param highlight Сигнал запуска анимации
 * @param defaultBackgroundColor Цвет фона, заданный по умолчанию (дефолтное значение: [AppTheme.colors.surface])
 * @param highlightBackgroundColor Цвет фона, во время анимации подсвечивания [highlight] в true
 */
@Composable
fun Highlight(
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
    defaultBackgroundColor: Color = AppTheme.colors.surface,
    highlightBackgroundColor: Color = AppTheme.colors.highlight,
    onHighlightStart: () -> Unit = {},
    onHighlightEnd: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Keyed on highlight, so each flip of the flag recreates the state at the default color; a new
    // default color alone does not reset it.
    val backgroundColor = remember(highlight) { mutableStateOf(defaultBackgroundColor) }
    // Changing highlight cancels a running effect, so turning it false mid-animation stops the
    // fade and onHighlightEnd is not called.
    LaunchedEffect(highlight) {
        if (highlight) {
            launch {
                onHighlightStart()
                // With this tween the fade-in starts after a 100 ms delay and lasts 150 ms, so it
                // reaches the highlight color at about 250 ms.
                animateColor(
                    initialColor = defaultBackgroundColor,
                    targetColor = highlightBackgroundColor,
                    animationSpec = tween(
                        durationMillis = 150,
                        easing = LinearEasing,
                        delayMillis = 100
                    ),
                    block = { backgroundColor.value = it }
                )
                // Starts only after the first call returns and fades back over 400 ms, for about
                // 650 ms in total.
                animateColor(
                    initialColor = highlightBackgroundColor,
                    targetColor = defaultBackgroundColor,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = LinearEasing,
                        delayMillis = 0
                    ),
                    block = { backgroundColor.value = it }
                )
                onHighlightEnd()
            }
        }
    }

    // Reads backgroundColor.value here, so each animation step recomposes the Box with the new
    // color.
    Box(
        modifier = modifier.background(
            color = backgroundColor.value
        ),
        content = content,
        contentAlignment = Alignment.TopStart
    )
}
