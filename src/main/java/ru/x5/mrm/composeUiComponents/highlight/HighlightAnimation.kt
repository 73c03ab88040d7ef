package ru.x5.mrm.composeUiComponents.highlight

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.animation.animateColor

@Composable
fun animateHighlightColorAsState(
    isHighlighted: Boolean,
    initialColor: Color = AppTheme.colors.surface,
    highlightColor: Color = AppTheme.colors.highlight,
    startedListener: (() -> Unit)? = null,
    finishedListener: (() -> Unit)? = null,
): State<Color> {
    // This is remembered without a key, so a changed initialColor is only picked up when an
    // animation writes to it.
    val colorState = remember { mutableStateOf(initialColor) }
    val scope = rememberCoroutineScope()
    // The running pass; a new pass cancels it, so two passes never write the color at once.
    val pass = remember { mutableStateOf<Job?>(null) }

    // Only a change of isHighlighted re-runs this effect. Switching to false starts nothing and
    // leaves a running animation alone.
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            startedListener?.invoke()
            // This runs in the composable's scope, so it outlives an effect restart. It takes 650
            // ms in total: a 100 ms delay, a 150 ms fade in, then 400 ms back. finishedListener runs
            // at its end.
            pass.value?.cancel()
            pass.value = scope.launch {
                animateColor(
                    initialColor = initialColor,
                    targetColor = highlightColor,
                    animationSpec = tween(
                        durationMillis = 150,
                        delayMillis = 100,
                        easing = LinearEasing,
                    ),
                    block = { colorState.value = it },
                )
                animateColor(
                    initialColor = highlightColor,
                    targetColor = initialColor,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = LinearEasing,
                    ),
                    block = { colorState.value = it },
                )
                finishedListener?.invoke()
            }
        }
    }

    return colorState
}
