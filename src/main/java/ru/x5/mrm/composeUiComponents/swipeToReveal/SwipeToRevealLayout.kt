/*
 * Lays out a horizontally draggable foreground over background reveal content. The foreground
 * moves by the drag offset held in a SwipeToRevealLayoutState, and the background items spread out
 * in step with the drag progress. A pointer handler feeds drag deltas into the state and asks it
 * to settle when the finger lifts. The measure pass writes the total reveal width back into the
 * state as its maximum offset. A snapshot flow on the offset turns positions into revealed,
 * dismissed or in-progress callbacks, and gestures can be limited to a strip at the starting edge
 * until the layout is revealed.
 */
package ru.x5.mrm.composeUiComponents.swipeToReveal

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt
import ru.x5.mrm.composeResources.AppTheme

private const val DISMISS_TRANSITION_DURATION = 100
private const val REVEAL_TRANSITION_DURATION = 300
private const val REVEAL_VELOCITY = 1F

/**
 * Provides the custom layout for swiping content out of the screen. Allows to display some data
 * on the background and interact with it.
 *
 * @param state the state object to keep track of the gesture
 * @param modifier the modifier to apply to this layout
 * @param enabled whether it is allowed to drag any components in the layout
 * @param swipeableAreaSize the area width, set the full layout width if null
 * @param onDismissed called when the widget returns to its initial position
 * @param onRevealed called when the widget is fully swiped out only
 * @param onRevealInProgress called when the widget is swiped out, but not yet fully
 * @param revealContent content that is behind the main one
 * @param swipeContent main content that responses to dragging
 */
@Composable
fun SwipeToRevealLayout(
    state: SwipeToRevealLayoutState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    swipeableAreaSize: Dp? = null,
    onDismissed: (() -> Unit)? = null,
    onRevealed: (() -> Unit)? = null,
    onRevealInProgress: (() -> Unit)? = null,
    revealContent: @Composable () -> Unit,
    swipeContent: @Composable () -> Unit,
) {
    // Reacts to each new offset, and collectLatest drops a pending callback if the offset changes
    // again first. No callback fires while state.initialState.value is null. The Unit key starts
    // the effect once, with the callbacks from the first composition.
    LaunchedEffect(Unit) {
        snapshotFlow { state.offsetX }.collectLatest {
            if (state.initialState.value != null) {
                when (it) {
                    // An exact match with state.maxOffsetX counts as revealed and exactly 0 as
                    // dismissed; any other value reports progress.
                    state.maxOffsetX -> {
                        onRevealed?.invoke()
                    }

                    0F -> {
                        onDismissed?.invoke()
                    }

                    else -> {
                        onRevealInProgress?.invoke()
                    }
                }
            }
        }
    }

    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Converted to pixels so the hit test can compare it directly with pointer positions.
    val swipeableAreaSizeInPx = swipeableAreaSize?.let { with(density) { it.toPx() } }

    val content: @Composable () -> Unit = {
        val handler = remember(enabled, state, swipeableAreaSizeInPx, coroutineScope) {
            object : PointerInputEventHandler {
                override suspend fun PointerInputScope.invoke() {
                    if (enabled) forEachGesture {
                        awaitPointerEventScope {
                            // With requireUnconsumed = false, a drag can start even if a child
                            // already consumed the down event.
                            val down = awaitFirstDown(requireUnconsumed = false)
                            val isTouchInBounds =
                                down.isTouchInBoundsByState(
                                    state,
                                    size,
                                    swipeableAreaSizeInPx
                                )
                            var overSlop = 0f
                            // The slop change is consumed only inside the bounds. An unconsumed
                            // slop change keeps this function waiting, so touches outside the
                            // strip never start a drag.
                            val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
                                if (isTouchInBounds) {
                                    change.consume()
                                }
                                overSlop = over
                            }
                            if (isTouchInBounds && drag != null) {
                                // Applies the distance past the slop first, so the content does
                                // not lag behind the finger by the slop amount.
                                state.consumeDelta(overSlop)
                                val isDragged = horizontalDrag(drag.id) {
                                    state.consumeDelta(it.positionChange().x)
                                    it.consume()
                                }
                                // horizontalDrag returns true only when the pointer was lifted, so
                                // a cancelled drag skips settling. Settling is launched so the
                                // loop can go back to waiting for the next down.
                                if (isDragged) {
                                    coroutineScope.launch { state.updateStateOnDragStopped() }
                                }
                            }
                        }
                    }
                }
            }
        }
        Box(modifier = Modifier.pointerInput(enabled, handler)) {
            swipeContent()
        }
    }

    SubcomposeLayout(modifier = modifier.clipToBounds()) { constraints ->
        val contentMeasurables = subcompose(SwipeToDismissLayout.CONTENT, content)
        val contentPlaceables = contentMeasurables.map { it.measure(constraints) }

        val layoutWidth: Int = constraints.maxWidth

        // Uses the tallest content height, clamped to the constraints; for example, content 56 px
        // tall with minHeight 0 and maxHeight 200 gives 56.
        val layoutHeight: Int = if (constraints.hasBoundedWidth) {
            contentPlaceables.maxOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
        } else {
            constraints.maxHeight
        }

        val revealablePlaceables = subcompose(SwipeToDismissLayout.REVEALABLE, revealContent).map {
            val fullHeightConstraint = constraints.copy(maxHeight = layoutHeight)
            it.measure(fullHeightConstraint)
        }

        // The total reveal width, clamped to the width constraints, becomes the state's maximum
        // offset; for example, items 80 and 120 px wide in a 360 px layout give 200.
        val maxOffsetX = revealablePlaceables.sumOf { it.width }.coerceIn(constraints.minWidth, constraints.maxWidth).toFloat()
            .also { state.maxOffset = it }

        layout(layoutWidth, layoutHeight) {
            // Each reveal item is shifted by the widths before it times dragProgress. Left to
            // right with progress 0.5, the second item above sits at 40 px; in the other
            // direction, items are anchored to the right edge.
            revealablePlaceables.fold(0) { accumulator, placeable ->
                val offset = if (state.isLeftToRight) {
                    0
                } else {
                    layoutWidth - placeable.width
                }
                placeable.place(
                    x = (accumulator * state.dragProgress).roundToInt() + offset,
                    y = 0,
                )
                accumulator + placeable.width
            }
            // Placed after the reveal items so the content draws above them.
            contentPlaceables.forEach { it.place(x = state.offsetX.roundToInt(), y = 0) }
        }
    }
}

private fun PointerInputChange.isTouchInBoundsByState(
    state: SwipeToRevealLayoutState,
    swipeableAreaSize: IntSize,
    boundWidth: Float?,
) = if (state.isRevealed || boundWidth == null) {
    true
} else if (state.isLeftToRight) {
    position.x <= boundWidth
} else {
    position.x >= swipeableAreaSize.width - boundWidth
}

@Composable
fun rememberSwipeToRevealLayoutState(
    direction: SwipeDirection,
    isRevealed: Boolean = false,
) = remember {
    SwipeToRevealLayoutState(isRevealed = isRevealed, direction)
}

@Preview
@Composable
private fun DraggableLayoutPreview() = AppTheme {
    // Left-to-right, unrevealed preview in the app theme.
    DraggableLayoutPreview(direction = SwipeDirection.LTR)
}

@Composable
internal fun DraggableLayoutPreview(direction: SwipeDirection, revealed: Boolean = false) {
    SwipeToRevealLayout(
        state = rememberSwipeToRevealLayoutState(direction, revealed),
        revealContent = {
            Text(text = "Test")
        },
        swipeContent = {
            Text(text = "Test".repeat(20))
        }
    )
}
