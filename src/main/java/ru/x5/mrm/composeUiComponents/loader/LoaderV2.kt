/*
 * Shows caller content in a full-size box and, while loading, covers it with a spinning clover
 * indicator. When loading is on, the outer box swallows every pointer event so the content cannot
 * be used, and the inner box blurs the content. On Android 12 and newer the blur is used; on older
 * versions a colored overlay is drawn on top instead. The clover spins one full turn
 * counterclockwise, pauses, and then repeats.
 */
package ru.x5.mrm.composeUiComponents.loader

import android.os.Build
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.R
import ru.x5.mrm.composeResources.color.loaderOverlay

/**
 * One full cycle takes 1800 ms: the spin uses the first 1200 ms and the clover holds still for the
 * remaining 600 ms.
 */
private const val ANIMATION_DURATION = 1800
private const val SPIN_ANIMATION_DURATION = 1200
private const val SPIN_START_POSITION = 0F
/**
 * A negative angle makes the rotation counterclockwise.
 */
private const val SPIN_FINISH_POSITION = -360F

/**
 * This curve eases in and out, so each turn starts and ends slowly.
 */
private val loaderLinearEasing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

@Composable
fun LoaderV2(
    isShowLoading: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Modifier.blur only has a visible effect from Android 12 (S), so older devices get the
    // overlay instead.
    val isUseBlur = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    // disable user touches with transparent overlap
    val disabledClickModifier = Modifier.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass sees events before the content does, and consuming them stops
                // the content from reacting to touches.
                awaitPointerEvent(PointerEventPass.Initial)
                    .changes
                    .forEach { it.consume() }
            }
        }
    }

    // content with blur
    val blurModifier = Modifier.blur(
        radius = AppTheme.dimens.size.blurRadius,
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (isShowLoading) {
                    // When loading ends, plain Modifier replaces this, and the pointerInput loop
                    // is removed with it.
                    disabledClickModifier
                } else Modifier
            )
    ) {
        // The content sits in its own box so the blur covers only the content and not the
        // indicator drawn beside it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (isShowLoading) {
                        blurModifier
                    } else Modifier
                )
        ) {
            content()
        }

        if (isShowLoading) {
            if (!isUseBlur) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.loaderOverlay)
                )
            }
            // The indicator is drawn after the content and overlay, so it appears on top of both.
            CloverProgress(Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun CloverProgress(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    val angle by infiniteTransition.animateFloat(
        initialValue = SPIN_START_POSITION,
        targetValue = SPIN_FINISH_POSITION,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = ANIMATION_DURATION

                // For example, at 600 ms the angle is about -180; it reaches -360 at 1200 ms and
                // stays there until 1800 ms.
                SPIN_START_POSITION at 0 using loaderLinearEasing
                SPIN_FINISH_POSITION at SPIN_ANIMATION_DURATION
            },
            RepeatMode.Restart
        )
    )

    // A null contentDescription marks the icon as decorative for accessibility.
    Icon(
        painter = painterResource(id = R.drawable.cic_clover),
        contentDescription = null,
        tint = AppTheme.colors.accent,
        modifier = modifier
            .rotate(angle)
            .size(AppTheme.dimens.size.loaderIndicator)
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LoaderV2Preview() {
    AppTheme {
        LoaderV2(
            isShowLoading = true,
            modifier = Modifier,
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Red)
                )
            }
        )
    }
}
