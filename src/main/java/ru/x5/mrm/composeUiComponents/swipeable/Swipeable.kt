/*
 * Re-exports Material's swipeable API under this package: type aliases for the state and the
 * threshold, the default spring, and functions that pass their arguments straight through. State
 * from rememberSwipeableState goes to Modifier.swipeable together with an anchor map from pixel
 * offsets to values. The modifier drives that state during a drag and settles it on an anchor
 * afterwards.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ru.x5.mrm.composeUiComponents.swipeable

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.material.rememberSwipeableState as materialRememberSwipeableState
import androidx.compose.material.swipeable as materialSwipeable

/**
 * The app's swipe-between-anchors API. The gesture, the anchors and the settling animation are
 * Material's swipeable.
 */
typealias SwipeableState<T> = androidx.compose.material.SwipeableState<T>

/**
 * Used as the default threshold below: the fraction of the distance between two anchors that a
 * drag must pass to settle on the next anchor.
 */
typealias FractionalThreshold = androidx.compose.material.FractionalThreshold

object SwipeableDefaults {
    /** Spring used to settle on an anchor. */
    val animationSpec: AnimationSpec<Float> = androidx.compose.material.SwipeableDefaults.AnimationSpec
}

@Composable
fun <T : Any> rememberSwipeableState(
    initialValue: T,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.animationSpec,
    confirmStateChange: (newValue: T) -> Boolean = { true },
): SwipeableState<T> = materialRememberSwipeableState(initialValue, animationSpec, confirmStateChange)

/**
 * By default a drag settles on the next anchor once it passes the halfway point (fraction 0.5).
 * Resistance is computed from the anchor positions, and Material's default velocity threshold
 * applies.
 */
fun <T> Modifier.swipeable(
    state: SwipeableState<T>,
    anchors: Map<Float, T>,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    thresholds: (from: T, to: T) -> ThresholdConfig = { _, _ -> FractionalThreshold(0.5f) },
    resistance: ResistanceConfig? = androidx.compose.material.SwipeableDefaults.resistanceConfig(anchors.keys),
    velocityThreshold: Dp = androidx.compose.material.SwipeableDefaults.VelocityThreshold,
): Modifier = materialSwipeable(
    state = state,
    anchors = anchors,
    orientation = orientation,
    enabled = enabled,
    reverseDirection = reverseDirection,
    interactionSource = interactionSource,
    thresholds = thresholds,
    resistance = resistance,
    velocityThreshold = velocityThreshold,
)
