package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Swipe to reveal layout.
 *
 * @param state object that hold settings of this layout.
 * @param modifier modifier for customization.
 * @param enabled is swipe actions enabled.
 * @param swipeableAreaSize width of the area at the swipe edge where a drag may start while the content is not revealed.
 * @param onDismiss lambda calls when the swipe content returns to its initial position.
 * @param onReveal lambda calls when the hidden content is fully revealed.
 * @param onRevealInProgress lambda calls running when swipe action is in progress.
 * @param revealContent hidden from the user content that can be revealed by swipe to the side.
 * @param swipeContent content that user can swipe to reveal background.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacySwipeToRevealLayout(
    state: SwipeToRevealLayoutState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    swipeableAreaSize: Dp? = null,
    onDismiss: (() -> Unit)? = null,
    onReveal: (() -> Unit)? = null,
    onRevealInProgress: (() -> Unit)? = null,
    revealContent: @Composable () -> Unit,
    swipeContent: @Composable () -> Unit
) {

    // Keyed on Unit, so the collector starts once and keeps the callback lambdas passed at that
    // point. collectLatest drops a handler still running when a newer offset arrives.
    LaunchedEffect(Unit) {
        snapshotFlow { state.offsetX }
            .collectLatest { offsetX ->
                if (state.initialState.value != null) {
                    // Exact float equality: only an offset landing precisely on an end fires
                    // onReveal or onDismiss. Every other value counts as in progress.
                    when (offsetX) {
                        state.maxOffsetX -> onReveal?.invoke()
                        0f -> onDismiss?.invoke()
                        else -> onRevealInProgress?.invoke()
                    }
                }
            }
    }

    val coroutineScope = rememberCoroutineScope()

    val density = LocalDensity.current
    val swipeableAreaSizeInPx = with(density) { swipeableAreaSize?.toPx() }
    val content: @Composable () -> Unit = {
        Box(
            Modifier.pointerInput(enabled, swipeableAreaSizeInPx) {
                if (!enabled) return@pointerInput
                forEachGesture {
                    awaitPointerEventScope {
                        // requireUnconsumed = false lets the gesture start even if a child already
                        // consumed the down.
                        val down = awaitFirstDown(requireUnconsumed = false)
                        // Decided once, at the down event. Outside the edge area the slop is not
                        // consumed, so an enclosing scroll can take the gesture.
                        var isTouchInBoundsByState = isTouchInBoundsByState(
                            down,
                            state,
                            size,
                            swipeableAreaSizeInPx
                        )
                        var overSlop = 0f
                        val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
                            if (isTouchInBoundsByState) {
                                change.consume()
                            }
                            overSlop = over
                        }
                        if (isTouchInBoundsByState && drag != null) {
                            // Applies the distance already moved past touch slop, so the content
                            // doesn't lag behind the finger.
                            state.consumeDelta(overSlop)
                            // horizontalDrag returns false when the drag is cancelled, so settling
                            // only runs after a normal lift.
                            if (horizontalDrag(drag.id) {
                                    state.consumeDelta(it.positionChange().x)
                                    it.consume()
                                }
                            ) {
                                coroutineScope.launch {
                                    state.updateStateOnDragStopped()
                                }
                            }
                        }
                    }
                }
            },
            content = { swipeContent() },
        )
    }

    SubcomposeLayout(
        modifier = modifier.clipToBounds(),
        measurePolicy = remember(state, revealContent, enabled, swipeableAreaSizeInPx, swipeContent) {
            { constraints ->
                val contentPlaceables =
                    subcompose(SwipeToDismissLayout.CONTENT, content).map {
                        it.measure(constraints)
                    }
                val maxWidth = constraints.maxWidth
                val maxHeight = if (constraints.hasBoundedWidth) {
                    contentPlaceables.maxOf { it.height }
                        .coerceIn(constraints.minHeight, constraints.maxHeight)
                } else {
                    constraints.maxHeight
                }

                // Measured after the swipe content so the revealed items are capped at its height.
                val revealablePlaceables = subcompose(SwipeToDismissLayout.REVEALABLE, revealContent)
                    .map { it.measure(constraints.copy(maxHeight = maxHeight)) }
                // The total width of the reveal content, clamped to the constraints. For two 80px
                // actions with maxWidth 360 this gives 160f, and a total of 400 gives 360f.
                val maxOffset = revealablePlaceables.sumOf { it.width }.coerceIn(
                    minimumValue = constraints.minWidth,
                    maximumValue = constraints.maxWidth
                ).toFloat()
                state.setMaxOffset(maxOffset)

                layout(maxWidth, maxHeight) {
                    // The fold returns acc + curr.width, so acc is the running sum of the previous
                    // placeables' widths. For widths 80 and 60 at progress 0.5 in left-to-right,
                    // x is 0 and then 40.
                    revealablePlaceables.fold(0) { acc, curr ->
                        val xPos = (acc * state.dragProgress).roundToInt() +
                            if (state.isLeftToRight) 0 else maxWidth - curr.width
                        curr.place(xPos, 0)
                        acc + curr.width
                    }
                    // Placed last so it is drawn above the reveal content.
                    contentPlaceables.forEach {
                        it.place(state.offsetX.roundToInt(), 0)
                    }
                }
            }
        }
    )
}

private fun isTouchInBoundsByState(
    change: PointerInputChange,
    state: SwipeToRevealLayoutState,
    swipeableAreaSize: IntSize,
    boundWidth: Float?
): Boolean {
    // A revealed layout, or one with no edge size, accepts a drag from anywhere.
    return if (state.isRevealed || boundWidth == null) {
        true
    } else {
        if (state.isLeftToRight) {
            change.position.x <= boundWidth
        } else {
            // With width 360 and boundWidth 48, only touches at x >= 312 qualify.
            change.position.x >= swipeableAreaSize.width - boundWidth
        }
    }
}

private const val REVEAL_TRANSITION_DURATION = 300

private const val DISMISS_TRANSITION_DURATION = 100

private const val REVEAL_VELOCITY = 1f

@Composable
fun rememberSwipeToRevealLayoutState(
    direction: SwipeDirection,
    isRevealed: Boolean = false,
): SwipeToRevealLayoutState {
    // No keys, so later changes to isRevealed or direction are ignored.
    return remember { SwipeToRevealLayoutState(isRevealed, direction) }
}
