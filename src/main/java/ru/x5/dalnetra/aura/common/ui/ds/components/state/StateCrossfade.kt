/*
 * Fades between the content of the previous and new target states, using a Crossfade driven by an
 * explicitly created transition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Deprecated("Это ничем не отличается от Crossfade(), юзайте его...")
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <T : Any> StateCrossfade(
    targetState: T,
    label: String = "StateCrossfade",
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T) -> Unit,
): Unit {
    // The label names this transition in animation tooling, and the transition follows targetState
    // on each recomposition.
    val transition = updateTransition(
        targetState = targetState,
        label = label,
    )
    // Because the keys are classes, two values of the same class share one content slot, so
    // switching between them shows no fade.
    transition.Crossfade(
        modifier = modifier,
        animationSpec = animationSpec,
        // ключ по классу состояния: анимация запускается только при смене типа состояния
        contentKey = { it::class },
        content = content,
    )
}
