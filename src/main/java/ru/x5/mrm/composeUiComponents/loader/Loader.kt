/*
 * Shows a full-size loading indicator: a clover icon tinted with the accent color, centered in a
 * box and rotated by an infinite transition. Each 1800 ms cycle turns the icon once
 * counterclockwise, holds it still, and then restarts.
 */
package ru.x5.mrm.composeUiComponents.loader

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.R

@Deprecated(
    message = "use LoaderV2",
    replaceWith = ReplaceWith(expression = "LoaderV2")
)
@Composable
fun Loader(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    val angle by infiniteTransition.animateFloat(
        initialValue = SPIN_START_POSITION,
        targetValue = SPIN_FINISH_POSITION,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = ANIMATION_DURATION
                // The easing applies only to the segment from 0 ms to the next keyframe, so only
                // the spin itself is eased.
                SPIN_START_POSITION at 0 with LoaderLinearEasing
                // The icon reaches -360 at 1200 ms, and the target at 1800 ms is also -360, so it
                // stays still for the last 600 ms. The restart at 0 looks the same as -360, so the
                // jump cannot be seen.
                SPIN_FINISH_POSITION at SPIN_ANIMATION_DURATION
            },
            repeatMode = RepeatMode.Restart
        )
    )

    // The box takes all the space the caller's modifier allows, so the icon sits in the middle of
    // that area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                enabled = false,
                onClick = {}
            )
    ) {
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .rotate(angle)
                .size(AppTheme.dimens.size.loaderIndicator),
            painter = painterResource(id = R.drawable.cic_clover),
            contentDescription = null,
            tint = AppTheme.colors.accent
        )
    }
}

// Animation constants
private const val ANIMATION_DURATION = 1800
/**
 * With integer math, 1800 * 2 / 3 = 3600 / 3 = 1200 ms. Multiplying first keeps the result exact.
 */
private const val SPIN_ANIMATION_DURATION = ANIMATION_DURATION * 2 / 3
private const val SPIN_START_POSITION = 0f
/**
 * Negative degrees make rotate turn the icon counterclockwise.
 */
private const val SPIN_FINISH_POSITION = -360f

/**
 * Control points (0.42, 0) and (0.58, 1) give a curve that starts and ends slowly instead of
 * keeping a constant speed.
 */
private val LoaderLinearEasing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
