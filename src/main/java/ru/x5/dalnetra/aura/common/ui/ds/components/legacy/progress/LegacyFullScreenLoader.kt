/*
 * Wraps arbitrary content in a full-screen box that, while visible, blocks touches, blurs the
 * content and shows a spinning logo above it. LegacyFullScreenLoader turns the visible flag into
 * two modifiers: an input blocker on the outer box and a blur on the inner box that holds the
 * content. It then stacks a translucent scrim, only where the platform reports no blur support,
 * and the Progress indicator on top. Progress runs an endless rotation of the logo around its
 * vertical axis.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.logoAuraSign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.utils.platform

/**
 * One full turn from 0 to 360 degrees takes this many milliseconds.
 */
private const val ANIMATION_DURATION = 2200
private val LOADING_INDICATOR_SIZE = 80.dp
private val BLUR_RADIUS = 16.dp

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyFullScreenLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // When this is false the blur modifier is still applied, and the scrim below is drawn over it
    // as well.
    val isUseBlur = platform.isBlurSupported

    // Consumes every pointer event so the content underneath can't be interacted with
    val disabledClickModifier = if (visible) {
        // The Unit key keeps this loop running across recompositions. It is cancelled only when
        // visible turns false and the plain Modifier replaces it.
        Modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    // The Initial pass reaches this parent before its children, so every change is
                    // consumed before the content can react to it.
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach {
                        it.consume()
                    }
                }
            }
        }
    } else {
        Modifier
    }

    val blurModifier = if (visible) {
        Modifier.blur(BLUR_RADIUS)
    } else {
        Modifier
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .then(disabledClickModifier),
    ) {
        // Only this inner box is blurred, so the scrim and Progress drawn after it stay sharp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(blurModifier),
            content = content,
        )

        if (visible) {
            // Translucent overlay as a fallback where blur is not available
            if (!isUseBlur) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            HaloTheme.colors.onPrimary.copy(0.64f),
                        )
                )
            }

            // Drawn last, so it sits above both the content and the scrim.
            Progress(Modifier.align(alignment = Alignment.Center))
        }
    }
}

@Composable
private fun Progress(
    modifier: Modifier = Modifier,
) {
    val infiniteTransition = rememberInfiniteTransition()

    // With Restart the value jumps from 360 back to 0, which is the same orientation, so the loop
    // shows no visible seam.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = ANIMATION_DURATION,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )

    Icon(
        imageVector = HaloIcons.X24.logoAuraSign,
        contentDescription = null,
        modifier = modifier
            .graphicsLayer {
                // Rotating around the Y axis flips the logo like a coin instead of spinning it
                // flat.
                rotationY = rotation
                // The distance is given in pixels, so scaling it by density keeps the same
                // perspective on every screen; at density 2 it is 24.
                cameraDistance = 12 * density
            }
            .size(LOADING_INDICATOR_SIZE),
        tint = HaloTheme.colors.primary,
    )
}

@Preview
@Composable
private fun LegacyLoaderPreview() {
    HaloTheme {
        // Empty content shows the loader over a blank area.
        LegacyFullScreenLoader(true) {}
    }
}
