/*
 * Shows the host state's current message and dismisses it once its duration has passed. A
 * LaunchedEffect keyed on the message runs the timer. FadeInFadeOut keeps a list of the messages
 * still on screen, so an outgoing one fades out while the new one fades in after it. Each item
 * removes itself from that list when its fade-out ends, then asks the host box to recompose.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalAccessibilityManager
import kotlinx.coroutines.delay

/**
 * Example: with an old message still on screen, the new one waits 75 ms for the fade-out, then
 * takes 150 ms to appear, so 225 ms in all.
 */
private const val MESSAGE_FADE_IN_MILLIS = 150
private const val MESSAGE_FADE_OUT_MILLIS = 75

/** A state that shows nothing of its own: for previews that render a screen without a component. */
val NOP_MESSAGE_HOST_STATE = AuraMessageHostState()

@Composable
fun rememberAuraMessageHostState(): AuraMessageHostState = remember { AuraMessageHostState() }

/**
 * Shows the message of [hostState], one at a time, fading between them, and dismisses it once its
 * duration has passed (as long as the accessibility settings ask for).
 */
@Composable
fun AuraMessageHost(
    hostState: AuraMessageHostState,
    modifier: Modifier = Modifier,
    message: @Composable (AuraMessageData) -> Unit = defaultMessageContent,
) {
    val currentMessageData = hostState.currentAuraMessageData
    val accessibilityManager = LocalAccessibilityManager.current
    // Keyed on the message, so a new message restarts the timer, and clearing it cancels a pending
    // dismiss.
    LaunchedEffect(currentMessageData) {
        if (currentMessageData != null) {
            val visuals = currentMessageData.visuals
            // The wait depends on whether the message has actions and on the accessibility
            // manager.
            delay(visuals.duration.toMillis(visuals.actions.actions.isNotEmpty(), accessibilityManager))
            currentMessageData.dismiss()
        }
    }
    FadeInFadeOut(current = currentMessageData, modifier = modifier, content = message)
}

internal data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit,
)

@Composable
private fun FadeInFadeOut(
    current: AuraMessageData?,
    modifier: Modifier,
    content: @Composable (AuraMessageData) -> Unit,
) {
    /**
     * Remembered, so the list of items and the captured scope survive recomposition.
     */
    val state = remember { FadeInFadeOutState<AuraMessageData>() }
    /**
     * The items are rebuilt only when the shown message changes, not on every recomposition.
     */
    if (current != state.current) {
        state.current = current
        // Keeps the messages still fading out and adds the new one. A null current adds nothing,
        // so clearing leaves only fade-outs.
        val keys = state.items.map { it.key }.toMutableList()
        if (current !in keys) keys.add(current)
        state.items = keys.filterNotNull().map { key ->
            FadeInFadeOutAnimationItem<AuraMessageData?>(key) { children ->
                val isVisible = key == current
                // A new visible item starts transparent; the others start opaque so they can fade
                // out from full.
                val alpha = remember { Animatable(if (isVisible) 0f else 1f) }
                LaunchedEffect(isVisible) {
                    alpha.animateTo(
                        targetValue = if (isVisible) 1f else 0f,
                        animationSpec = tween(
                            durationMillis = if (isVisible) MESSAGE_FADE_IN_MILLIS else MESSAGE_FADE_OUT_MILLIS,
                            delayMillis = if (isVisible && keys.size > 1) MESSAGE_FADE_OUT_MILLIS else 0,
                            easing = LinearEasing,
                        ),
                    )
                    // Compared with state.current, not the captured current, because another
                    // message may have arrived during the animation.
                    if (key != state.current) {
                        // only the current message stays once the old one has faded out
                        state.items = state.items.filterNot { it.key == key }
                        state.scope?.invalidate()
                    }
                }
                Box(Modifier.graphicsLayer { this.alpha = alpha.value }) { children() }
            }
        }
    }
    Box(modifier) {
        // Captured here so that an item ending its fade-out can trigger a recomposition of this
        // box.
        state.scope = currentRecomposeScope
        // key ties each item's remembered alpha to its message, so reordering or removing items
        // keeps each animation with its own message; nulls were filtered out when the list was
        // built.
        state.items.forEach { (item, transition) ->
            key(item) { transition { content(item!!) } }
        }
    }
}
