/*
 * Shows a full-screen loading overlay: the caller's content is drawn first, and while `visible` is
 * true a fading overlay with an animated logo covers it and swallows all pointer input. `UnaLogo`
 * places a tinted image and three dots with a custom `MeasurePolicy` that finds each child by its
 * layout id. Each dot scales through a shared infinite transition, and later dots start with a
 * longer delay, so the dots pulse one after another. The dots are only scaled in a graphics layer,
 * so the measured layout never changes while they animate.
 */
package ru.x5.una.kmp.ui.components.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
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
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import taltavel.una_kmp.core.ui.components.generated.resources.Res
import taltavel.una_kmp.core.ui.components.generated.resources.ic_una_white
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Gap in milliseconds between the starts of neighbouring dots: 0, 150 and 300 ms. Each dot's
 * half-cycle is 450 ms, so the delays shift the dots by a third of a half-cycle and form a wave.
 */
private const val DOT_ANIMATION_DELAY = 150
private val UnaDotSize = 14.dp

/**
 * The measure policy looks up children by these ids with `first`, which throws if any id is
 * missing from the `Layout` content.
 */
private const val UNA_IMAGE_ID = "UNA_IMAGE_ID"
private const val FIRST_DOT_ID = "FIRST_DOT_ID"
private const val SECOND_DOT_ID = "SECOND_DOT_ID"
private const val THIRD_DOT_ID = "THIRD_DOT_ID"

/**
 * Blocking input is tied to `visible` itself, not to the fade animation. When `visible` turns
 * false, clicks pass through again at once while the overlay is still fading out.
 */
@Composable
fun UnaFullScreenLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Consumes every pointer event so the content underneath can't be clicked while the loader is shown
    val disabledClickModifier = Modifier.pointerInput(Unit) {
        // Keyed on `Unit`, so this loop starts once and keeps running for as long as the modifier
        // stays attached. It is detached simply by swapping the modifier out below.
        awaitPointerEventScope {
            while (true) {
                // The Initial pass runs from parent to child, so the events are consumed here
                // before any child of `content` can react to them.
                val event = awaitPointerEvent(PointerEventPass.Initial)
                event.changes.forEach { it.consume() }
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .then(if (visible) disabledClickModifier else Modifier)
    ) {
        // Drawn before the overlay, so the overlay paints on top of it.
        content()
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Scrim {
                UnaLogo(
                    tint = UnaTheme.colors.contentWhite,
                    animated = true,
                )
            }
        }
    }
}

/**
 * Can be used on its own, outside the full-screen loader. With `animated` false the dots stay at
 * full size.
 */
@Composable
fun UnaLogo(
    modifier: Modifier = Modifier,
    tint: Color = UnaTheme.colors.contentWhite,
    animated: Boolean = true,
) {
    // Density is read during composition because `measure` runs outside it. The remembered policy
    // is rebuilt whenever the density changes.
    val currentDensity = LocalDensity.current

    val measurePolicy = remember(currentDensity) {
        return@remember object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Each child gets the full incoming constraints, so the image and the dots each
                // measure at their own natural size.
                val unaImagePlaceable = measurables.first {
                    it.layoutId == UNA_IMAGE_ID
                }.measure(constraints)

                val firstDotPlaceable = measurables.first { it.layoutId == FIRST_DOT_ID }.measure(constraints)

                val secondDotPlaceable = measurables.first { it.layoutId == SECOND_DOT_ID }.measure(constraints)

                val thirdDotPlaceable = measurables.first { it.layoutId == THIRD_DOT_ID }.measure(constraints)

                // These dp offsets are rounded to whole pixels. At density 2, 4/6/2 dp become
                // 8/12/4 px.
                val firstDotYDelta = with(currentDensity) { 4.dp.toPx() }.roundToInt()
                val secondDotYDelta = with(currentDensity) { 6.dp.toPx() }.roundToInt()
                val thirdDotXDelta = with(currentDensity) { 2.dp.toPx() }.roundToInt()

                // The width comes from the image alone, so the dots must fit inside the image
                // width. At density 1, a 100 px image gives 100 px.
                val loaderWithDotsWidth = unaImagePlaceable.width
                // For example, at density 1 with a 40 px high image and 14 px dots: 40 + 4 + 14 =
                // 58 px of total height.
                val loaderWithDotsHeight = unaImagePlaceable.height + firstDotYDelta + firstDotPlaceable.height

                // Side dots sit slightly higher and inset from the edges; the middle dot is centered below the image
                val firstDotXOffset = thirdDotXDelta
                // With the same numbers, 40 + 4 − 6 = 38. The side dots start 2 px above the
                // image's bottom edge, so they overlap it slightly.
                val firstDotYOffset = unaImagePlaceable.height + firstDotYDelta - secondDotYDelta

                // Centres the middle dot under the image: 100/2 − 14/2 = 43. Integer division can
                // drop half a pixel.
                val secondDotXOffset = unaImagePlaceable.width / 2 - secondDotPlaceable.width / 2
                val secondDotYOffset = unaImagePlaceable.height + firstDotYDelta

                // Puts the third dot 2 px in from the right edge: 100 − 2 − 14 = 84.
                val thirdDotXOffset = unaImagePlaceable.width - thirdDotXDelta - thirdDotPlaceable.width
                val thirdDotYOffset = unaImagePlaceable.height + firstDotYDelta - secondDotYDelta

                return layout(
                    width = loaderWithDotsWidth,
                    height = loaderWithDotsHeight
                ) {
                    // `placeRelative` mirrors the x offsets in right-to-left layouts, so the first
                    // and third dots swap sides there.
                    unaImagePlaceable.placeRelative(0, 0)
                    firstDotPlaceable.placeRelative(firstDotXOffset, firstDotYOffset)
                    secondDotPlaceable.placeRelative(secondDotXOffset, secondDotYOffset)
                    thirdDotPlaceable.placeRelative(thirdDotXOffset, thirdDotYOffset)
                }
            }
        }
    }

    // The infinite transition is created inside the layout content. It lives only while this
    // content stays in composition.
    Layout(
        content = {
            val infiniteTransition = rememberInfiniteTransition(label = "UnaLoader Dot Animation")
            val firstDotAnimationProgress by infiniteTransition.animateScaleWithDelay(
                animated = animated,
                delay = 0,
            )
            val secondDotAnimationProgress by infiniteTransition.animateScaleWithDelay(
                animated = animated,
                delay = DOT_ANIMATION_DELAY,
            )
            val thirdDotAnimationProgress by infiniteTransition.animateScaleWithDelay(
                animated = animated,
                delay = DOT_ANIMATION_DELAY * 2,
            )

            UnaLoaderImage(
                modifier = Modifier.layoutId(UNA_IMAGE_ID),
                tint = tint
            )

            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(FIRST_DOT_ID)
                    .graphicsLayer {
                        // The state is read inside the layer block, not during composition. Each
                        // animation frame therefore updates only this layer's scale, with no new
                        // measure or composition. The scale happens around the dot's centre.
                        scaleX = firstDotAnimationProgress
                        scaleY = firstDotAnimationProgress
                    },
                tint = tint,
            )

            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(SECOND_DOT_ID)
                    .graphicsLayer {
                        scaleX = secondDotAnimationProgress
                        scaleY = secondDotAnimationProgress
                    },
                tint = tint,
            )

            UnaLoaderDot(
                modifier = Modifier
                    .layoutId(THIRD_DOT_ID)
                    .graphicsLayer {
                        scaleX = thirdDotAnimationProgress
                        scaleY = thirdDotAnimationProgress
                    },
                tint = tint,
            )
        },
        measurePolicy = measurePolicy,
        modifier = modifier,
    )
}

/**
 * Each call adds one animation to the shared transition. With `animated` false, the start and
 * target values are both 1, so the value never moves from full size.
 */
@Composable
private fun InfiniteTransition.animateScaleWithDelay(
    animated: Boolean,
    delay: Int,
): State<Float> {
    // Reverse repeat gives a 900 ms cycle from 1 down to 0.43 and back. `StartOffset` delays only
    // the first run, so the phase gap between the dots lasts for the whole animation.
    return animateFloat(
        initialValue = 1f,
        targetValue = if (animated) 0.43f else 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(450, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(delay),
        ),
        label = "UnaLoader Dot Animation",
    )
}

/**
 * The drawable's own colours are replaced with `tint`. A null description marks the image as
 * decorative for accessibility.
 */
@Composable
private fun UnaLoaderImage(
    modifier: Modifier = Modifier,
    tint: Color = UnaTheme.colors.contentWhite,
) {
    Image(
        painter = painterResource(Res.drawable.ic_una_white),
        colorFilter = ColorFilter.tint(tint),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * Clipping comes before the background, so the fill is painted as a 14 dp circle.
 */
@Composable
private fun UnaLoaderDot(
    modifier: Modifier = Modifier,
    tint: Color = UnaTheme.colors.contentWhite,
) {
    Box(
        modifier = modifier
            .size(UnaDotSize)
            .clip(CircleShape)
            .background(tint)
    )
}

/**
 * Renders the logo inside the theme so that `UnaTheme.colors` resolves for the preview tool.
 */
@Preview
@Composable
private fun UnaLoaderPreview() {
    UnaTheme {
        UnaLogo(
            tint = UnaTheme.colors.contentWhite,
            animated = true,
        )
    }
}
