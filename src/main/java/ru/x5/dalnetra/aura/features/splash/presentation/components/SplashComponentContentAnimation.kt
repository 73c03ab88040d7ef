/*
 * Turns a splash state (INITIAL or FINAL) and a config into the animated values of a splash
 * screen. One updateTransition drives the logo and name offsets and alphas between the two states.
 * The logo slides in first, and the name starts once the logo's delay plus duration has passed.
 * Only in FINAL does an infinite transition start, pulsing four icon alphas in staggered order.
 * Everything is combined into one remembered SplashAnimationData.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.components

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashAnimationState.FINAL
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashAnimationState.INITIAL

private const val LOGO_ANIMATION_START_DELAY_MILLIS = 250
private const val LOGO_ANIMATION_DURATION_MILLIS = 300
private const val NAME_ANIMATION_DURATION_MILLIS = 500

private val logoAnimationSpec =
    tween<Float>(
        durationMillis = LOGO_ANIMATION_DURATION_MILLIS,
        delayMillis = LOGO_ANIMATION_START_DELAY_MILLIS,
        easing = EaseOut
    )

/**
 * The name waits for the whole logo animation (250 + 300 = 550 ms), so it slides from 550 ms to
 * 1050 ms.
 */
private val nameAnimationSpec =
    tween<Float>(
        durationMillis = NAME_ANIMATION_DURATION_MILLIS,
        delayMillis = logoAnimationSpec.getTotalDurationMillis(),
        easing = EaseInOut
    )

private const val ICONS_COUNT = 4
private const val ICONS_ANIMATION_START_DELAY_MILLIS = 500
private const val ICONS_ANIMATION_DURATION_MILLIS = 300
private const val ICONS_ANIMATION_OVERLAP_MILLIS = 150
private const val ICONS_ANIMATION_ROUND_DELAY_MILLIS = 300
private const val ICONS_TOTAL_ANIMATION_DURATION_MILLIS = 750

// Extra delay separates the animation rounds
private val iconAnimationSpec =
    tween<Float>(
        durationMillis = ICONS_ANIMATION_DURATION_MILLIS,
        delayMillis = ICONS_ANIMATION_ROUND_DELAY_MILLIS,
        easing = EaseInOut
    )

private const val ALPHA_OPAQUE = 1f
private const val ALPHA_TRANSPARENT = 0f

/**
 * Time from start to finish of a tween: the logo spec gives 300 + 250 = 550 ms.
 */
private fun TweenSpec<*>.getTotalDurationMillis() = durationMillis + delay

@Composable
fun rememberSplashTransition(
    state: SplashAnimationState,
    config: SplashAnimationConfig,
): SplashAnimationData {
    val transition = updateTransition(targetState = state, label = "Name and logo transition")

    val logoOffsetX =
        transition.animateFloat(
            transitionSpec = { logoAnimationSpec },
            label = "Logo offset transition"
        ) { animationState ->
            when (animationState) {
                // The logo starts 88 dp to the right, converted to pixels with the current
                // density, and slides to 0.
                INITIAL -> with(LocalDensity.current) { 88.dp.toPx() }
                FINAL -> 0f
            }
        }

    val isLogoAppearanceEnabled = config.isLogoInitialAppearanceEnabled

    val logoAlpha =
        transition.animateFloat(
            transitionSpec = {
                if (isLogoAppearanceEnabled) {
                    // The fade takes exactly the logo's 250 ms start delay, so the logo is fully
                    // opaque before its slide begins.
                    tween(durationMillis = logoAnimationSpec.delay, easing = LinearEasing)
                } else {
                    // With appearance disabled, both targets are opaque, and snap makes sure no
                    // interpolation runs.
                    snap()
                }
            },
            label = "Logo alpha transition",
        ) { animationState ->
            if (isLogoAppearanceEnabled) {
                when (animationState) {
                    INITIAL -> 0f
                    FINAL -> ALPHA_OPAQUE
                }
            } else {
                ALPHA_OPAQUE
            }
        }

    val nameOffsetX =
        transition.animateFloat(
            transitionSpec = { nameAnimationSpec },
            label = "Name offset transition"
        ) { animationState ->
            when (animationState) {
                // The name starts 30 dp to the left, which is the opposite side from the logo.
                INITIAL -> with(LocalDensity.current) { (-30).dp.toPx() }
                FINAL -> 0f
            }
        }

    val nameAlpha =
        transition.animateFloat(
            transitionSpec = { nameAnimationSpec },
            label = "Name alpha transition"
        ) { animationState ->
            when (animationState) {
                INITIAL -> ALPHA_TRANSPARENT
                FINAL -> ALPHA_OPAQUE
            }
        }

    // Shared fallback for every icon while no infinite transition exists; nothing in this function
    // changes it from transparent.
    val initialAlpha = remember { mutableStateOf(ALPHA_TRANSPARENT) }
    val iconsAnimationsState =
        when (state) {
            // Nulls stand in for the icon states in INITIAL, so the infinite transition is only
            // composed once the state becomes FINAL.
            INITIAL -> List(ICONS_COUNT) { null }
            FINAL -> rememberInfiniteIconsTransition()
        }

    val x5AnimationState = iconsAnimationsState[0]
    val perekryostokAnimationState = iconsAnimationsState[1]
    val pyaterochkaAnimationState = iconsAnimationsState[2]
    val chizhikAnimationState = iconsAnimationsState[3]

    // Each derived alpha is keyed on its icon state object, so it is rebuilt when the null is
    // replaced by the running animation.
    val x5Alpha = remember(x5AnimationState) { derivedStateOf { x5AnimationState ?: initialAlpha } }
    val perekryostokAlpha = remember(perekryostokAnimationState) {
        derivedStateOf { perekryostokAnimationState ?: initialAlpha }
    }
    val pyaterochkaAlpha = remember(pyaterochkaAnimationState) {
        derivedStateOf { pyaterochkaAnimationState ?: initialAlpha }
    }
    val chizhikAlpha = remember(chizhikAnimationState) {
        derivedStateOf { chizhikAnimationState ?: initialAlpha }
    }

    // Name and logo values are passed as State objects, while the icon alphas are passed as the
    // Float values read when this data is built.
    return remember(transition, state, config) {
        SplashAnimationData(
            nameOffsetX = nameOffsetX,
            nameAlpha = nameAlpha,
            logoOffsetX = logoOffsetX,
            logoAlpha = logoAlpha,
            x5Alpha = x5Alpha.value,
            perekryostokAlpha = perekryostokAlpha.value,
            pyaterochkaAlpha = pyaterochkaAlpha.value,
            chizhikAlpha = chizhikAlpha.value,
        )
    }
}

@Composable
private fun rememberInfiniteIconsTransition(): List<State<Float>> {
    val infiniteTransition = rememberInfiniteTransition(label = "Icons transition")
    // Icons are meant to begin 500 ms after the name ends: 1050 + 500 = 1550 ms.
    val totalAnimationDuration =
        nameAnimationSpec.getTotalDurationMillis() + ICONS_ANIMATION_START_DELAY_MILLIS
    // The per-round tween delay is subtracted so that the first visible change still lands at 1550
    // ms: 1250 ms of offset plus the 300 ms tween delay.
    val iconStartDelay = totalAnimationDuration - ICONS_ANIMATION_ROUND_DELAY_MILLIS

    return List(ICONS_COUNT) { iconIndex ->
        val iconOffset = iconIndex * ICONS_ANIMATION_OVERLAP_MILLIS
        infiniteTransition.animateFloat(
            initialValue = ALPHA_TRANSPARENT,
            targetValue = ALPHA_OPAQUE,
            animationSpec =
                infiniteRepeatable(
                    animation = iconAnimationSpec,
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(iconStartDelay + iconOffset)
                )
        )
    }
}
