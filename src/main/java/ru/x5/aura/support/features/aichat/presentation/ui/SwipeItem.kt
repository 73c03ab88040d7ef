/*
 * Draws content over a right-aligned row of action buttons and lets the user drag the content left
 * to reveal them. The content's horizontal position is one Animatable offset in pixels, clamped
 * between minus the measured content width and zero. When a drag ends, the offset settles at
 * closed, half the screen width or fully open, and the result goes out through onSwipeStateChange.
 * When the caller changes swipeState, a LaunchedEffect animates to match it. Two flags tie the
 * paths together: one lets the effect skip a state the drag itself just reported, the other limits
 * onFullySwipedLeft to one call per full swipe.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.screenConfigurationState

/**
 * Элемент с анимированным свайпом влево, открывающим кнопки действий под ним.
 *
 * @param modifier Modifier для контейнера.
 * @param backgroundColor Фон под кнопками действий.
 * @param shape Форма обрезки контейнера, фона под кнопками и контента.
 * @param onFullySwipedLeft Вызывается при полном свайпе влево.
 */
@Composable
 fun SwipeItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color = HaloTheme.colors.onPrimary,
    shape: Shape = RoundedCornerShape(HaloTheme.spacings.m6),
    swipeState: SwipeState = SwipeState.CLOSED,
    onSwipeStateChange: (SwipeState) -> Unit = {},
    onFullySwipedLeft: () -> Unit,
    underSwipeActionButtons: List<UnderSwipeActionButton>,
    content: @Composable () -> Unit,
) {
    val movableContent = remember { movableContentOf { content() } }
    // Width of the outer Box in pixels. It stays 0 until the first layout, and while it is 0
    // dragging, full-swipe detection and the FULL state do nothing.
    var contentWidth by remember { mutableFloatStateOf(0f) }
    // Measured width of the button row in pixels, including the spacing between buttons. With no
    // buttons it is 0, and every drag end then returns the content to closed.
    var actionWidth by remember { mutableFloatStateOf(0f) }
    // Offset of the content in pixels. Negative values move it left, and drags keep it within
    // [-contentWidth, 0].
    val offsetX = remember { Animatable(0f) }
    // Set once onFullySwipedLeft has fired. It is cleared on close or when the content is dragged
    // back far enough right, so the callback fires again only after a new full swipe.
    var fullSwipeFired by remember { mutableStateOf(false) }
    // Set when a drag end reports a state different from the current swipeState. The
    // LaunchedEffect restarted by that new state then skips animating, because the drag has
    // already placed the offset.
    var isUserInteraction by remember { mutableStateOf(false) }
    var screenWidth by remember { mutableFloatStateOf(0f) }

    // Converts the screen width from dp to pixels. For example, 360 dp at density 3.0 gives 1080
    // px.
    screenWidth = LocalDensity.current.density * screenConfigurationState().configuration.screenWidth

    val underSwipeButtonSpacing = HaloTheme.spacings.m2
    val underSwipeButtonSpacingWithDensity = LocalDensity.current.density * underSwipeButtonSpacing.value

    val scope = rememberCoroutineScope()

    // Adds each drag delta to the offset and clamps it. For example, with contentWidth 1000, an
    // offset of -950 and a delta of -100 give -1000. snapTo is launched in a coroutine because
    // this callback is not suspending.
    val draggableState = rememberDraggableState { delta ->
        val w = contentWidth
        if (w <= 0f) return@rememberDraggableState
        val minOffset = -w
        val newOffset = (offsetX.value + delta).coerceIn(minOffset, 0f)
        scope.launch { offsetX.snapTo(newOffset) }
        // Re-arms the full swipe once the content comes back past minOffset + actionWidth. For
        // example, with width 1000 and actionWidth 300, the offset must rise above -700.
        if (fullSwipeFired && newOffset > minOffset + actionWidth) {
            fullSwipeFired = false
        }
    }

    // Treats an offset within half a pixel of the full width as fully swiped. For example, width
    // 1000 matches any value at or below -999.5.
    fun isFullOffset(value: Float): Boolean {
        val w = contentWidth
        val eps = 0.5f
        return w > 0f && value <= -w + eps
    }

    // декларативное изменение позиции в зависимости от состояния
    LaunchedEffect(swipeState) {
        // Consumes the flag set by a drag end, so the drag's own animation is not replayed.
        if (isUserInteraction) {
            isUserInteraction = false
            return@LaunchedEffect
        }
        when (swipeState) {
            SwipeState.CLOSED -> {
                offsetX.animateTo(0f, animationSpec = tween(200))
                fullSwipeFired = false
                isUserInteraction = false
            }
            SwipeState.PARTIAL -> {
                if (actionWidth > 0f) {
                    // PARTIAL opens to half the screen width, not to the button row width. It has
                    // no effect until the buttons have been measured with a non-zero width.
                    offsetX.animateTo(-screenWidth / 2f, animationSpec = tween(200))
                    fullSwipeFired = false
                }
                isUserInteraction = false
            }
            SwipeState.FULL -> {
                if (contentWidth > 0f) {
                    offsetX.animateTo(-contentWidth, animationSpec = tween(200))
                    // A FULL state set by the caller also fires the callback, unless a drag
                    // already fired it.
                    if (!fullSwipeFired) {
                        fullSwipeFired = true
                        onFullySwipedLeft()
                    }
                }
                isUserInteraction = false
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .onGloballyPositioned { contentWidth = it.size.width.toFloat() }
            .draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    if (contentWidth <= 0f) return@draggable
                    if (actionWidth <= 0f) {
                        // Without buttons, the content springs back, but no state change is
                        // reported.
                        scope.launch {
                            offsetX.animateTo(0f, animationSpec = tween(200))
                        }
                        return@draggable
                    }

                    scope.launch {
                        // Branch order matters. Suppose screenWidth is 1080, so screenHalf is 540
                        // and the close threshold is -270. Any offset above -270 closes. Next, an
                        // offset at the full width opens fully, unless the full swipe has already
                        // fired. Next, with actionWidth 300 and spacing 24 px, an offset at or
                        // below -324 snaps to -540. Anything else, such as -300, closes.
                        val screenHalf = screenWidth / 2f
                        val fullOffset = -contentWidth

                        when {
                            offsetX.value > -screenHalf / 2f -> {
                                offsetX.animateTo(0f, animationSpec = tween(200))
                                onSwipeStateChange(SwipeState.CLOSED)
                                // This compares against the swipeState seen at composition. An
                                // unchanged state does not restart the effect, so the flag must
                                // then stay false.
                                isUserInteraction = swipeState != SwipeState.CLOSED
                                fullSwipeFired = false
                            }

                            isFullOffset(offsetX.value) && !fullSwipeFired -> {
                                offsetX.animateTo(fullOffset, animationSpec = tween(200))
                                fullSwipeFired = true
                                // The flag is set before the new state is reported, so the effect
                                // that restarts sees it.
                                isUserInteraction = swipeState != SwipeState.FULL
                                onSwipeStateChange(SwipeState.FULL)
                                onFullySwipedLeft()
                            }

                            offsetX.value <= -actionWidth - underSwipeButtonSpacingWithDensity -> {
                                offsetX.animateTo(-screenHalf, animationSpec = tween(200))
                                isUserInteraction = swipeState != SwipeState.PARTIAL
                                onSwipeStateChange(SwipeState.PARTIAL)
                            }

                            else -> {
                                offsetX.animateTo(0f, animationSpec = tween(200))
                                onSwipeStateChange(SwipeState.CLOSED)
                                isUserInteraction = swipeState != SwipeState.CLOSED
                                fullSwipeFired = false
                            }
                        }
                    }
                },
            ),
    ) {
        // Фон под - контейнер, равный по размеру основному элементу, внутри которого выравниваем под-ку по правому краю.
        Box(
            Modifier.matchParentSize(),
        ) {
            // Aligned to the end, so the buttons sit under the strip of the Box uncovered as the
            // content moves left.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .background(backgroundColor)
                    .clip(shape)
                    .onGloballyPositioned {
                        // This width drives the PARTIAL threshold in onDragStopped and the guards
                        // for the PARTIAL state.
                        actionWidth = it.size.width.toFloat()
                    }
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(
                    underSwipeButtonSpacing,
                    Alignment.End,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                underSwipeActionButtons.forEach { underSwipeActionButton ->
                    Box {
                        Box(
                            modifier = Modifier
                                .clip(HaloTheme.shapes.medium)
                                .clickable {
                                    // Runs the button's action first, then animates the content
                                    // closed and reports CLOSED. It does not set
                                    // isUserInteraction, so the effect runs the close animation
                                    // again for CLOSED.
                                    underSwipeActionButton.onActionClick()
                                    scope.launch {
                                        offsetX.animateTo(0f, animationSpec = tween(200))
                                        onSwipeStateChange(SwipeState.CLOSED)
                                    }
                                }
                                .background(color = HaloTheme.colors.onPrimary),
                            contentAlignment = Alignment.Center,
                        ) {
                            underSwipeActionButton.content()
                        }
                    }
                }
            }
        }

        // Declared after the background, so the content is drawn on top of the buttons. The lambda
        // form of offset reads offsetX during layout, so each animation frame moves the content
        // without recomposing.
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .fillMaxWidth()
                .clip(shape),
        ) {
            movableContent()
        }

    }
}

/**
 * With an empty button list the row measures 0 wide, so the PARTIAL state leaves the content
 * closed.
 */
@Preview
@Composable
private fun PreviewUnderButtons() {
    SwipeItem(
        swipeState = SwipeState.PARTIAL,
        onSwipeStateChange = {},
        onFullySwipedLeft = { },
        underSwipeActionButtons = listOf(),
    ) {}
}
