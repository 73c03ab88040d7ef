/*
 * Shows a full-screen loading overlay on top of the caller's content. The content is drawn first.
 * While `visible` is true, a scrim fades in above it, and a pointer modifier consumes every touch
 * so nothing underneath reacts. On top of the scrim, a custom layout centres an image with three
 * pulsing dots along its bottom edge. The dots share one infinite transition, and each dot's scale
 * animation starts 150 ms after the previous one, so they pulse as a wave.
 */
package ru.x5.una.ui.components.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import ru.x5.una.ui.components.R
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The content stays composed whether or not the loader shows; `visible` only switches the overlay
 * and touch blocking. When it turns false, the pointer modifier is dropped at once while the
 * fade-out is still running, so touches reach the content during the fade.
 */
@Composable
fun UnaFullScreenLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (visible) {
                    // Swallow all pointer events so the content below can't be clicked while loading
                    Modifier.pointerInput(Unit) {
                        awaitPointerEventScope {
                            // The loop has no exit; its coroutine ends only when the modifier
                            // leaves the chain. Keying `pointerInput` on `Unit` means it is not
                            // restarted between recompositions.
                            while (true) {
                                // In the Initial pass this Box sees each event before its
                                // descendants do, so their click handlers find the changes already
                                // consumed.
                                val event = awaitPointerEvent(PointerEventPass.Initial)
                                event.changes.forEach { it.consume() }
                            }
                        }
                    }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        content()

        // Because it is declared after `content()` in the Box, the overlay is drawn above the
        // content.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(initialAlpha = 0f),
            exit = fadeOut(targetAlpha = 0f)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UnaTheme.colors.scrim)
            )

            // It is stacked over the scrim inside the same animated container, so the loader fades
            // together with the scrim.
            UnaLoaderProgress()
        }
    }
}

@Composable
private fun UnaLoaderProgress(modifier: Modifier = Modifier)
{
    // The density converts the fixed dp offsets to pixels. It is also the `remember` key, so the
    // measure policy is rebuilt when density changes.
    val currentDensity = LocalDensity.current

    Layout(
        content = {
            val infiniteTransition = rememberInfiniteTransition(label = "UnaLoader Dot Animation")

            val firstDotScale by infiniteTransition.animateScaleWithDelay(0)
            val secondDotScale by infiniteTransition.animateScaleWithDelay(DOT_ANIMATION_DELAY)
            val thirdDotScale by infiniteTransition.animateScaleWithDelay(DOT_ANIMATION_DELAY * 2)

            UnaLoaderImage(
                modifier = Modifier
                    .layoutId(UNA_IMAGE_ID)
            )

            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(FIRST_DOT_ID)
                    .graphicsLayer {
                        // A graphics layer changes only drawing, not the measured size. The dots
                        // shrink around their centres without moving the layout positions computed
                        // below.
                        scaleX = firstDotScale
                        scaleY = firstDotScale
                    }
            )

            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(SECOND_DOT_ID)
                    .graphicsLayer {
                        scaleX = secondDotScale
                        scaleY = secondDotScale
                    }
            )

            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(THIRD_DOT_ID)
                    .graphicsLayer {
                        scaleX = thirdDotScale
                        scaleY = thirdDotScale
                    }
            )
        },
        modifier = modifier,
        measurePolicy = remember(currentDensity) {
            // Centers the image on screen with the three dots placed along its bottom edge
            object: MeasurePolicy {
                /**
                 * Each child is found by its layout id. `first` throws if an id is absent. The
                 * layout reports `maxWidth` × `maxHeight` as its own size, so it needs bounded
                 * constraints.
                 */
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints,
                ): MeasureResult {
                    val screenHeight = constraints.maxHeight
                    val screenWidth = constraints.maxWidth

                    val unaImagePlaceable = measurables
                        .first { it.layoutId == UNA_IMAGE_ID }
                        .measure(constraints)

                    val firstDotPlaceable = measurables
                        .first { it.layoutId == FIRST_DOT_ID }
                        .measure(constraints)

                    val secondDotPlaceable = measurables
                        .first { it.layoutId == SECOND_DOT_ID }
                        .measure(constraints)

                    val thirdDotPlaceable = measurables
                        .first { it.layoutId == THIRD_DOT_ID }
                        .measure(constraints)

                    val verticalSpacerBetweenUnaAndDot = currentDensity.run { 5.dp.toPx() }
                    // The group height uses the first dot's height for all dots. Example at
                    // density 2 with a 100 px image and 28 px dots: 100 + 10 + 28 = 138. With
                    // `screenHeight` 800, the image top is 400 − 69 = 331 and the group bottom is
                    // 469.
                    val loaderWithDotsHeight = unaImagePlaceable.height +
                            verticalSpacerBetweenUnaAndDot +
                            firstDotPlaceable.height

                    // This uses integer division. With a width of 400 and an image width of 100,
                    // `unaImageX` is 150.
                    val unaImageX = screenWidth / 2 - unaImagePlaceable.width / 2
                    val unaImageY = (screenHeight / 2 - loaderWithDotsHeight / 2f).roundToInt()

                    val sideDotVerticalOffset = currentDensity.run { 6.dp.toPx() }

                    // The side dots are inset 3 dp from the image's edges and raised 6 dp above
                    // the group bottom. In the example, the first dot sits at x 156, y 469 − 12 −
                    // 28 = 429. The middle dot sits at x 186, y 441, which leaves the 10 px gap
                    // below the image bottom at 431.
                    val firstDotX = (screenWidth / 2 - unaImagePlaceable.width / 2 + currentDensity.run { 3.dp.toPx() }).roundToInt()
                    val firstDotY = (screenHeight / 2 + loaderWithDotsHeight / 2f - sideDotVerticalOffset - firstDotPlaceable.height).roundToInt()

                    val secondDotX = screenWidth / 2 - secondDotPlaceable.width / 2
                    val secondDotY = (screenHeight / 2 + loaderWithDotsHeight / 2f - secondDotPlaceable.height).roundToInt()

                    // This mirrors the first dot against the image's right edge. In the example it
                    // gives 200 + 50 − 28 − 6 = 216.
                    val thirdDotX = (screenWidth / 2 + unaImagePlaceable.width / 2 - thirdDotPlaceable.width - currentDensity.run { 3.dp.toPx() }).roundToInt()
                    val thirdDotY = (screenHeight / 2 + loaderWithDotsHeight / 2f - sideDotVerticalOffset - thirdDotPlaceable.height).roundToInt()

                    // `placeRelative` mirrors the x positions in right-to-left layouts.
                    return layout(screenWidth, screenHeight) {
                        unaImagePlaceable.placeRelative(unaImageX, unaImageY)
                        firstDotPlaceable.placeRelative(firstDotX, firstDotY)
                        secondDotPlaceable.placeRelative(secondDotX, secondDotY)
                        thirdDotPlaceable.placeRelative(thirdDotX, thirdDotY)
                    }
                }
            }
        }
    )
}

/**
 * Each cycle shrinks the scale from 1 to 0.43 over 450 ms, then reverses, so one full pulse takes
 * 900 ms. `StartOffset` shifts only the first start, which keeps the offsets of 0, 150 and 300 ms
 * fixed for every later cycle.
 */
@Composable
private fun InfiniteTransition.animateScaleWithDelay(delay: Int): State<Float> =
    animateFloat(
        initialValue = 1f,
        targetValue = 0.43f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 450, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(delay)
        ),
        label = "UnaLoader Dot Animation"
    )

@Composable
private fun UnaLoaderImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_una_white),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * The dot's 14 dp size becomes the dot height used in the group-height and placement arithmetic.
 */
@Composable
private fun UnaLoaderDot(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(14.dp)
            .clip(CircleShape)
            .background(UnaTheme.colors.contentWhite)
    )
}

@PreviewUiModes
@Composable
private fun UnaLoaderPreview() {
    UnaTheme {
        // The preview uses empty content, so only the scrim and the loader are shown.
        UnaFullScreenLoader(visible = true) {}
    }
}

/**
 * These ids must match between the `layoutId` modifiers and the lookups in the measure policy.
 */
private const val DOT_ANIMATION_DELAY = 150
private const val UNA_IMAGE_ID = "UNA_IMAGE_ID"
private const val FIRST_DOT_ID = "FIRST_DOT_ID"
private const val SECOND_DOT_ID = "SECOND_DOT_ID"
private const val THIRD_DOT_ID = "THIRD_DOT_ID"
