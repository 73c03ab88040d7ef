/*
 * Flashes a Compose color state when isHighlighted turns true: the color fades linearly from the
 * base color to the highlight color and back, and the optional listeners are called around the
 * pass. legacyAnimateHighlightColorAsState keeps the remembered color and the running Job, and
 * runs both fades one after the other through animateColor, which wraps Compose's animate. The
 * four constants set the timing.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.hightlight

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Milliseconds: the fade in waits 100 and lasts 150, so the highlight peaks at 250; the fade out
 * then takes 400 with no wait, so a pass ends at 650.
 */
const val HIGHLIGHT_START_DURATION = 150

const val HIGHLIGHT_START_DELAY = 100

const val HIGHLIGHT_END_DURATION = 400

const val HIGHLIGHT_END_DELAY = 0

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Suppress("LongParameterList")
@Composable
fun legacyAnimateHighlightColorAsState(
    isHighlighted: Boolean,
    initialColor: Color = HaloTheme.colors.surface,
    highlightColor: Color = HaloTheme.colors.ext.color3,
    startedListener: (() -> Unit)? = null,
    finishedListener: (() -> Unit)? = null
): State<Color> {
    // Read only on first composition; a later initialColor does not reset this state but is used
    // by the next pass.
    val color: MutableState<Color> = remember { mutableStateOf(initialColor) }
    // Passes run in this scope rather than the effect's, so an effect restart does not cancel
    // them; leaving composition does.
    val coroutineScope = rememberCoroutineScope()
    // The running pass; a new pass cancels it, so two passes never write the color at once.
    val pass = remember { mutableStateOf<Job?>(null) }
    // Runs again only when isHighlighted changes; turning it false starts nothing and leaves a
    // running pass alone.
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            // Runs before the previous pass is cancelled; that cancelled pass never reaches
            // finishedListener.
            startedListener?.invoke()
            // Fade to the highlight color and back again
            pass.value?.cancel()
            pass.value = coroutineScope.launch {
                animateColor(
                    initialColor = initialColor,
                    targetColor = highlightColor,
                    animationSpec =
                        tween(
                            durationMillis = HIGHLIGHT_START_DURATION,
                            easing = LinearEasing,
                            delayMillis = HIGHLIGHT_START_DELAY,
                        ),
                    block = { color.value = it },
                )
                animateColor(
                    initialColor = highlightColor,
                    targetColor = initialColor,
                    animationSpec =
                        tween(
                            durationMillis = HIGHLIGHT_END_DURATION,
                            easing = LinearEasing,
                            delayMillis = HIGHLIGHT_END_DELAY,
                        ),
                    block = { color.value = it },
                )
                // Reached only when both fades complete.
                finishedListener?.invoke()
            }
        }
    }
    return color
}

suspend fun animateColor(
    initialColor: Color,
    targetColor: Color,
    animationSpec: AnimationSpec<Color>,
    block: (Color) -> Unit,
) {
    // Suspends until the animation ends, passing each frame's value to block; colors are
    // interpolated in initialColor's color space.
    animate(
        typeConverter = Color.VectorConverter(initialColor.colorSpace),
        initialValue = initialColor,
        targetValue = targetColor,
        animationSpec = animationSpec,
    ) { value, _ ->
        block(value)
    }
}
