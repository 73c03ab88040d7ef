/*
 * Wraps caller content in a full-screen box that, while `visible` is true, swallows pointer input
 * and fades in a dimmed scrim with a centered loader on top. The loader is a custom `Layout` made
 * of a white image and three circular dots. The measure policy finds each child by its layout id
 * and places it by hand, relative to the center of the available space. One infinite transition
 * pulses each dot's scale, with a staggered start so the dots move in sequence. Scale is applied
 * in `graphicsLayer`, so it changes drawing only, not measured size or placement.
 */
package ru.x5.una.ui.components.v2.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.x5.una.ui.components.v2.R
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The measure policy looks up each of these ids with `first`, which throws
 * `NoSuchElementException` if no child carries that id.
 */
private const val FIRST_DOT_ID = "FIRST_DOT_ID"

private const val SECOND_DOT_ID = "SECOND_DOT_ID"

private const val THIRD_DOT_ID = "THIRD_DOT_ID"

private const val UNA_IMAGE_ID = "UNA_IMAGE_ID"

/**
 * Start offset in milliseconds between dots, giving offsets of 0, 150 and 300.
 */
private const val DOT_ANIMATION_DELAY = 150

private val UnaDotSize = 14.dp

@Composable
fun UnaFullScreenLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Consumes every pointer event so the content underneath can't be clicked while loading
    val disabledClickModifier = Modifier.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass reaches this parent before its children, so the changes are
                // consumed before the content can react to them.
                val event = awaitPointerEvent(PointerEventPass.Initial)
                event.changes.forEach { it.consume() }
            }
        }
    }

    // The input blocker is attached only while `visible` is true, so the content becomes clickable
    // again as soon as fade-out begins, even while the scrim is still fading.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(if (visible) disabledClickModifier else Modifier),
    ) {
        // The content is emitted before the overlay, so the scrim and loader are drawn above it.
        content()

        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(0.41f)),
                contentAlignment = Alignment.Center,
            ) {
                UnaLoaderProgress()
            }
        }
    }
}

@Composable
private fun UnaLoaderProgress(
    modifier: Modifier = Modifier,
) {
    val currentDensity = LocalDensity.current

    // The policy captures density-derived pixel spacings, so it is rebuilt whenever the density
    // changes.
    val measurePolicy = remember(currentDensity) {
        MeasurePolicy { measurables, constraints ->
            val screenHeight = constraints.maxHeight
            val screenWidth = constraints.maxWidth

            // Each child is measured with the full constraints, so the image keeps its intrinsic
            // size and each dot stays at `UnaDotSize`.
            val unaImagePlaceable = measurables.first { it.layoutId == UNA_IMAGE_ID }
                .measure(constraints)

            val firstDotPlaceable = measurables.first { it.layoutId == FIRST_DOT_ID }
                .measure(constraints)

            val secondDotPlaceable = measurables.first { it.layoutId == SECOND_DOT_ID }
                .measure(constraints)

            val thirdDotPlaceable = measurables.first { it.layoutId == THIRD_DOT_ID }
                .measure(constraints)

            val verticalSpacerBetweenUnaAndDot = with(currentDensity) { 5.dp.toPx() }

            // Height of the whole block: image, 5dp gap, one dot. At density 2 with a 100px image:
            // 100 + 10 + 28 = 138.
            val loaderWithDotsHeight =
                unaImagePlaceable.height.toFloat() + verticalSpacerBetweenUnaAndDot + firstDotPlaceable.height.toFloat()

            val unaImageX = screenWidth / 2 - unaImagePlaceable.width / 2

            // Centers the block vertically; with a 1000px height and a 138px block, 500 - 69 =
            // 431.
            val startY = (screenHeight / 2 - loaderWithDotsHeight / 2f).roundToInt()

            val bottomDotsVerticalOffsetDp = with(currentDensity) { 6.dp.toPx() }

            val firstDotDistanceFromImage = with(currentDensity) { 3.dp.toPx() }

            // Left dot starts 3dp inside the image's left edge; with width 1000 and a 120px image,
            // 500 - 60 + 6 = 446.
            val firstDotRightStart =
                (screenWidth / 2 - unaImagePlaceable.width / 2 + firstDotDistanceFromImage).roundToInt()

            // Side dots end 6dp above the block's bottom, so they sit higher than the middle dot;
            // continuing the example, 500 + 69 - 12 - 28 = 529.
            val firstDotY =
                (screenHeight / 2 + loaderWithDotsHeight / 2 - bottomDotsVerticalOffsetDp - firstDotPlaceable.height).roundToInt()

            val secondDotX = screenWidth / 2 - secondDotPlaceable.width / 2

            // Middle dot is bottom-aligned to the block: 500 + 69 - 28 = 541, which is exactly 5dp
            // below the image bottom (431 + 100 + 10).
            val secondDotY = (screenHeight / 2 + loaderWithDotsHeight / 2 - secondDotPlaceable.height).roundToInt()

            val thirdDotDistanceFromImage = with(currentDensity) { 3.dp.toPx() }
            // Right dot ends 3dp inside the image's right edge: 500 + 60 - 28 - 6 = 526, mirroring
            // the left dot.
            val thirdDotRightStart =
                (screenWidth / 2 + unaImagePlaceable.width / 2 - thirdDotPlaceable.width - thirdDotDistanceFromImage).roundToInt()

            val thirdDotY =
                (screenHeight / 2 + loaderWithDotsHeight / 2 - bottomDotsVerticalOffsetDp - thirdDotPlaceable.height).roundToInt()

            // Takes all the available space; `placeRelative` mirrors x in right-to-left layouts,
            // and the arrangement is symmetric about the center.
            layout(screenWidth, screenHeight) {
                unaImagePlaceable.placeRelative(
                    x = unaImageX,
                    y = startY,
                )

                firstDotPlaceable.placeRelative(
                    x = firstDotRightStart,
                    y = firstDotY,
                )

                secondDotPlaceable.placeRelative(
                    x = secondDotX,
                    y = secondDotY,
                )

                thirdDotPlaceable.placeRelative(
                    x = thirdDotRightStart,
                    y = thirdDotY,
                )
            }
        }
    }

    Layout(
        modifier = modifier,
        measurePolicy = measurePolicy,
        content = {
            val infiniteTransition = rememberInfiniteTransition(label = "UnaLoader Dot Animation")

            @Composable
            fun animateScaleWithDelay(
                delay: Int,
            ): State<Float> {
                // Each value runs from 1 to 0.43 over 450ms and then reverses, giving a 900ms
                // cycle. `StartOffset` delays only the first run, so the stagger between dots
                // stays constant on every later cycle.
                return infiniteTransition.animateFloat(
                    label = "UnaLoader Dot Animation",
                    initialValue = 1f,
                    targetValue = 0.43f,
                    animationSpec = infiniteRepeatable(animation = tween(450, easing = FastOutSlowInEasing), repeatMode = RepeatMode.Reverse, initialStartOffset = StartOffset(delay)),
                )
            }

            val firstDotScale by animateScaleWithDelay(delay = 0)

            val secondDotScale by animateScaleWithDelay(
                delay = DOT_ANIMATION_DELAY,
            )

            val thirdDotScale by animateScaleWithDelay(
                delay = DOT_ANIMATION_DELAY * 2,
            )

            UnaLoaderImage(
                modifier = Modifier.layoutId(UNA_IMAGE_ID),
            )

            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(FIRST_DOT_ID)
                    .graphicsLayer {
                        // Reading the scale inside the `graphicsLayer` block defers the state read
                        // to the draw phase, so each frame updates the layer without recomposition
                        // or remeasure.
                        scaleX = firstDotScale
                        scaleY = firstDotScale
                    },
            )
            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(SECOND_DOT_ID)
                    .graphicsLayer {
                        scaleX = secondDotScale
                        scaleY = secondDotScale
                    },
            )
            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(THIRD_DOT_ID)
                    .graphicsLayer {
                        scaleX = thirdDotScale
                        scaleY = thirdDotScale
                    },
            )
        },
    )
}

@Composable
private fun UnaLoaderImage(
    modifier: Modifier = Modifier,
) {
    // A null content description keeps the image out of accessibility services, treating it as
    // decorative.
    Image(
        painter = painterResource(id = R.drawable.ic_una_white),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
private fun UnaLoaderDot(
    modifier: Modifier = Modifier,
) {
    // The `graphicsLayer` from the caller comes before size, clip and background, so the whole
    // 14dp circle scales about its center.
    Box(
        modifier = modifier
            .size(UnaDotSize)
            .clip(CircleShape)
            .background(UnaThemeV2.colors.contentWhite),
    )
}

@PreviewUiModes
@Composable
private fun UnaLoaderPreview() {
    UnaThemeV2 {
        // Empty content previews only the scrim and the loader.
        UnaFullScreenLoader(visible = true) {
        }
    }
}
