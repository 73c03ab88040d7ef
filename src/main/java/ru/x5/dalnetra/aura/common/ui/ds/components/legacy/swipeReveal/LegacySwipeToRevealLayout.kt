/*
 * A composable that slides a draggable foreground over a row of reveal items placed behind it.
 * Horizontal drag deltas go into SwipeToRevealLayoutState through consumeDelta, and when a drag
 * ends normally updateStateOnDragStopped is launched in a coroutine. The measure policy writes
 * state.maxOffset from the reveal items' total width, then reads state.offsetX and dragProgress to
 * place the children. A snapshotFlow over offsetX turns each new offset into a reveal, dismiss or
 * in-progress callback, and rememberSwipeToRevealLayoutState creates the state once.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeReveal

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

private const val REVEAL_TRANSITION_DURATION = 300

private const val DISMISS_TRANSITION_DURATION = 100

private const val REVEAL_VELOCITY = 1f

private const val DOTS_COUNT = 3

private val dotIndicatorRadius = Dp.Hairline

@Composable
@Deprecated(
    "Import of Una component AS-IS for KMP migration. Use a new Halo component instead."
)
public fun LegacySwipeToRevealLayout(
    state: SwipeToRevealLayoutState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    swipeableAreaSize: Dp? = null, // Width from the swipe edge in which a drag may start
    onDismiss: (() -> Unit)? = null,
    onReveal: (() -> Unit)? = null,
    onRevealInProgress: (() -> Unit)? = null,
    revealContent: @Composable () -> Unit,
    swipeContent: @Composable () -> Unit
) {
    // The key is Unit, so this collector starts once and keeps the callbacks captured on first
    // composition. Callbacks fire only after state.initialState.value is non-null. For example,
    // with maxOffsetX 120, an offset of 120 calls onReveal, 0 calls onDismiss, and 40 calls
    // onRevealInProgress.
    LaunchedEffect(Unit) {
        snapshotFlow { state.offsetX }.collectLatest {
            if (state.initialState.value != null) {
                when (it) {
                    state.maxOffsetX -> onReveal?.invoke()
                    0f -> onDismiss?.invoke()
                    else -> onRevealInProgress?.invoke()
                }
            }
        }
    }
    val coroutineScope = rememberCoroutineScope()
    // Converts the dp limit to pixels; null leaves the whole width as a valid place to start a
    // drag.
    val swipeableAreaSizeInPx = with(LocalDensity.current) {
        swipeableAreaSize?.toPx()
    }

    val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier.pointerInput(enabled, swipeableAreaSizeInPx) {
                if (enabled) {
                    forEachGesture {
                        awaitPointerEventScope {
                            // Because requireUnconsumed is false, a press that a child has already
                            // consumed still starts tracking here.
                            val down = awaitFirstDown(requireUnconsumed = false)
                            // Whether the drag may move the content is decided once, from the
                            // position of the first press.
                            val canDrag = down.isTouchInBoundsByState(
                                state = state,
                                swipeableAreaSize = size,
                                boundWidth = swipeableAreaSizeInPx
                            )
                            var overSlop = 0f
                            // The slop change is consumed only when canDrag is true, so touches
                            // outside the allowed area leave their events for other handlers. The
                            // distance past the slop is kept in overSlop.
                            val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
                                if (canDrag) {
                                    change.consume()
                                }
                                overSlop = over
                            }
                            // Returning ends this gesture only; forEachGesture then waits for the
                            // next press.
                            if (canDrag.not() || drag == null) {
                                return@awaitPointerEventScope
                            }
                            // Applying the distance past the slop keeps the content under the
                            // finger instead of lagging by the slop amount.
                            state.consumeDelta(overSlop)
                            // horizontalDrag returns true when the pointer lifts normally and
                            // false when the gesture is cancelled.
                            val isDragStopped = horizontalDrag(drag.id) { change ->
                                state.consumeDelta(change.positionChange().x)
                                change.consume()
                            }

                            if (isDragStopped) {
                                // The settle step runs in the composition's coroutine scope,
                                // outside the pointer-event scope, and only after a normal
                                // release.
                                coroutineScope.launch {
                                    state.updateStateOnDragStopped()
                                }
                            }
                        }
                    }
                }
            },
            contentAlignment = Alignment.TopStart
        ) {
            swipeContent()
        }
    }
    // Subcomposition lets the body be measured first, so the reveal items can then be limited to
    // the body's height.
    SubcomposeLayout(
        modifier = modifier
            .clipToBounds(),
        measurePolicy = remember(state, revealContent) {
            { constraints ->
                val content = this.subcompose(SwipeToDismissLayout.CONTENT, content)
                val bodyPlaceables = content.map {
                    it.measure(constraints)
                }
                val bodyWidth = constraints.maxWidth
                // With a bounded width, the height is the tallest body child clamped to the
                // constraints. For example, children of 48 and 56 within 0..100 give 56.
                val bodyHeight = if (constraints.hasBoundedWidth) {
                    bodyPlaceables.maxOf {
                        it.height
                    }.coerceIn(constraints.minHeight, constraints.maxHeight)
                } else {
                    constraints.maxHeight
                }
                val zIndexContent = this.subcompose(SwipeToDismissLayout.REVEALABLE, revealContent)
                val zIndexPlaceables = zIndexContent.map {
                    it.measure(constraints = constraints.copy(maxHeight = bodyHeight))
                }
                // For example, two 60px reveal items give 120, unless the constraints clamp it;
                // the result is stored as state.maxOffset.
                val rightRowWidth =
                    zIndexPlaceables.sumOf { it.width }.coerceIn(constraints.minWidth, constraints.maxWidth)
                state.maxOffset = rightRowWidth.toFloat()
                layout(bodyWidth, bodyHeight) {
                    var rightRowXOffset = 0
                    zIndexPlaceables.forEach { placeable ->
                        val initialRightRowXOffset = rightRowXOffset

                        val directionOffset = if (state.isLeftToRight) {
                            0
                        } else {
                            bodyWidth - placeable.width
                        }

                        // Each item is offset by the summed widths of the items before it, scaled
                        // by dragProgress. For example, in left-to-right mode with two 60px items
                        // at progress 0.5, the items sit at x 0 and x 30.
                        placeable.place(
                            x = (initialRightRowXOffset * state.dragProgress).roundToInt() + directionOffset,
                            y = 0
                        )
                        rightRowXOffset += placeable.width
                    }
                    // The body is placed after the reveal items so it draws on top of them,
                    // shifted by offsetX.
                    bodyPlaceables.forEach {
                        it.place(
                            x = state.offsetX.roundToInt(),
                            y = 0
                        )
                    }
                }
            }
        }
    )
}

/**
 * A press outside the bound is rejected only while the layout is not revealed and a bound is
 * given. For example, with a width of 400 and a bound of 50, left-to-right accepts x ≤ 50 and the
 * other direction accepts x ≥ 350.
 */
private fun PointerInputChange.isTouchInBoundsByState(
    state: SwipeToRevealLayoutState,
    swipeableAreaSize: IntSize,
    boundWidth: Float?
): Boolean {
    return if (state.isRevealed.not()) {
        boundWidth?.let {
            if (state.isLeftToRight) {
                position.x <= boundWidth
            } else {
                position.x >= swipeableAreaSize.width - boundWidth
            }
        } ?: true
    } else {
        true
    }
}

/**
 * Create a [SwipeToRevealLayoutState] that is remembered across compositions.
 *
 *
 * @param direction the direction of the swipe to reveal action
 * @param isRevealed the initial reveal state of the SwipeToRevealLayout.
 * A SwipeToRevealLayout is not revealed by default.
 * @return the state of the SwipeToRevealLayout
 */
@Composable
public fun rememberSwipeToRevealLayoutState(
    direction: SwipeDirection,
    isRevealed: Boolean = false
): SwipeToRevealLayoutState {
    // remember has no keys, so later changes to direction or isRevealed do not rebuild the state.
    return remember {
        SwipeToRevealLayoutState(
            isRevealed,
            direction,
        )
    }
}
