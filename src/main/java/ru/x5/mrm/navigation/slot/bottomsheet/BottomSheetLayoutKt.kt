/*
 * Lays out a bottom sheet that slides over a scrim inside a box sized by its parent, using state
 * held in a BottomSheetState. Once the sheet's height is known, the layout turns it and the
 * container height into drag anchors. It passes them to the state and places the sheet at the
 * state's offset. The scrim fades with the state's progress and reports taps through
 * onClickOutside while the sheet is visible. A nested-scroll connection lets inner scrolling
 * content and the sheet share vertical drags and flings.
 */
package ru.x5.mrm.navigation.slot.bottomsheet

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

private const val VELOCITY_THRESHOLD = 100f

@Composable
fun BottomSheetLayout(
    modifier: Modifier = Modifier,
    sheetState: BottomSheetState = rememberBottomSheetState(BottomSheetValue.Hidden),
    onClickOutside: () -> Unit,
    scrimColor: Color,
    sheetContent: @Composable () -> Unit,
) {

    val scope = rememberCoroutineScope()

    BoxWithConstraints(modifier = modifier) {

        // Heights are in pixels, taken from the incoming max constraint, so anchor values are
        // measured from the container top.
        val containerHeight = constraints.maxHeight.toFloat()

        val sheetHeight = sheetState.sheetHeight

        // Anchors are rebuilt when the measured sheet height or the container height changes. They
        // stay null until the sheet height is first reported.
        val anchors: DraggableAnchors<BottomSheetValue>? = remember(sheetHeight, containerHeight) {

            // Example: with a container of 2000 and a sheet of 800, 800 < 1000, so Hidden sits at
            // 2000 and Expanded at 1200.
            if (sheetHeight != null) {

                // The expanded anchor is clamped so the sheet never goes above the container top
                if (sheetHeight < containerHeight / 2f) DraggableAnchors {

                    BottomSheetValue.Hidden at containerHeight
                    BottomSheetValue.Expanded at containerHeight - sheetHeight

                } else DraggableAnchors {

                    BottomSheetValue.Hidden at containerHeight
                    // Example: a 2400 sheet in a 2000 container gives max(0, -400) = 0, which pins
                    // the sheet's top to the container top.
                    BottomSheetValue.Expanded at max(
                        0f,
                        containerHeight - sheetHeight
                    )
                }
            } else null
        }

        // Drawn before the sheet box, so the scrim sits underneath and only gets taps outside the
        // sheet.
        Box(modifier = Modifier.fillMaxSize()) {
            Scrim(
                color = scrimColor,
                onDismiss = onClickOutside,
                bottomSheetState = sheetState,
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .nestedScroll(sheetState.nestedScrollConnection)
                .offset {

                    // Until anchors exist, or if the safe call yields null, the sheet is placed at
                    // containerHeight, which is just below the visible area.
                    val y: Int =
                        anchors?.run { sheetState.offset }?.roundToInt()
                            ?: containerHeight.roundToInt()

                    IntOffset(0, y)
                }
                .bottomSheetAnchoredDraggable(sheetState, anchors)
                .semantics {
                    // The dismiss action is only exposed while visible. It hides only if
                    // confirmValueChange allows Hidden, yet still reports the action as handled.
                    if (sheetState.isVisible) {
                        dismiss {
                            if (sheetState.confirmValueChange(BottomSheetValue.Hidden)) {
                                scope.launch { sheetState.hide() }
                            }
                            true
                        }
                    }
                },
            contentAlignment = Alignment.BottomCenter,
            content = { sheetContent() },
        )
    }
}

/**
 * Runs on every recomposition of the sheet box and pushes the current anchors into the state
 * before dragging is attached. With null anchors the modifier is returned unchanged, so the sheet
 * cannot be dragged.
 */
private fun Modifier.bottomSheetAnchoredDraggable(
    sheetState: BottomSheetState,
    anchors: DraggableAnchors<BottomSheetValue>?,
): Modifier = anchors?.let {

    sheetState.updateAnchors(it)

    // Dragging is disabled while the current value is Hidden, so a hidden sheet can't be pulled up
    // by hand.
    anchoredDraggable(
        sheetState.anchoredDraggableState,
        Orientation.Vertical,
        sheetState.currentValue != BottomSheetValue.Hidden
    )
} ?: this

@Composable
private fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    bottomSheetState: BottomSheetState,
) {

    // Color changes animate instead of jumping.
    val animatedColor = animateColorAsState(color, label = "ScrimColor")

    // Tap and accessibility-click handlers are attached only while the sheet is visible, so a
    // hidden sheet's scrim doesn't block touches.
    val dismissModifier = if (bottomSheetState.isVisible) {

        Modifier
            .pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
            .semantics(mergeDescendants = true) {
                contentDescription = "closeSheet"
                onClick {
                    onDismiss()
                    true
                }
            }
    } else Modifier

    Canvas(
        Modifier
            .fillMaxSize()
            .then(dismissModifier)
    ) {

        // Alpha follows the state's progress, so the scrim fades in as the sheet moves toward
        // Expanded.
        drawRect(
            color = animatedColor.value,
            alpha = bottomSheetState.progress
        )
    }
}

@Composable
fun rememberBottomSheetState(
    initialValue: BottomSheetValue,
    snapAnimationSpec: AnimationSpec<Float> = SpringSpec(),
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    confirmStateChange: (BottomSheetValue) -> Boolean = { true },
): BottomSheetState {

    // remember has no keys, so only the arguments from the first composition are used, and later
    // changes are ignored.
    return remember {
        BottomSheetState(
            initialValue,
            snapAnimationSpec,
            decayAnimationSpec,
            confirmStateChange
        )
    }
}

/**
 * Builds a new connection on each read that routes nested-scroll deltas into this anchored-drag
 * state.
 */
val <T> AnchoredDraggableState<T>.PreUpPostDownNestedScrollConnection: NestedScrollConnection
    get() {

        val state = this

        return object : NestedScrollConnection {

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {

                // Upward drags (negative y) go to the sheet first, so the sheet expands before
                // inner content scrolls. dispatchRawDelta returns the amount the sheet took.
                return if (available.y < 0 && source == NestedScrollSource.Drag) {

                    Offset(0f, state.dispatchRawDelta(available.y))

                } else {

                    Offset.Zero
                }
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {

                // Whatever the child leaves over, in either direction, goes to the sheet. A
                // downward drag therefore moves the sheet only after the content can scroll no
                // further.
                return if (source == NestedScrollSource.Drag) {

                    Offset(0f, state.dispatchRawDelta(available.y))

                } else {

                    Offset.Zero
                }
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // The child flings first, because nothing is taken here.
                return Velocity.Zero
            }

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {

                // Settles to an anchor with the leftover velocity and reports all of it as
                // consumed, so the fling does not go on to the parents.
                state.settle(available.y)

                return available
            }
        }
    }
