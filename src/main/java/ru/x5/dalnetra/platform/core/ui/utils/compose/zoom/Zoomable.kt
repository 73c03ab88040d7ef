/*
 * Adds pinch zoom, panning of zoomed content and double-tap zoom to any composable, with all the
 * numbers kept in a ZoomState. onSizeChanged gives the state the box size. The first pointerInput
 * decides, once the touch slop is passed, whether to take a gesture or leave it to a parent; if it
 * takes it, each step goes to applyGesture and the end goes to endGesture. The second pointerInput
 * handles taps. graphicsLayer then draws the content with the state's scale and offset, clipped to
 * the box.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.zoom

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.composed
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * toggleScale goes from scale 1 to 2.5, and from any other scale back to 1.
 */
private const val DOUBLE_TAP_SCALE = 2.5f

/**
 * Увеличение двумя пальцами, сдвиг увеличенного содержимого одним пальцем и двойной тап
 * (увеличить или вернуть как было).
 *
 * @param zoomState состояние масштаба.
 * @param isContentLoaded пока содержимое не загружено, жесты не обрабатываются.
 * @param scrollGesturePropagation когда сдвиг одним пальцем отдаётся родителю (например, пейджеру).
 * @param onTap одиночный тап.
 * @param onDoubleTap двойной тап; по умолчанию переключает увеличение.
 */
fun Modifier.zoomable(
    zoomState: ZoomState,
    isContentLoaded: Boolean = true,
    scrollGesturePropagation: ScrollGesturePropagation = ScrollGesturePropagation.ContentEdge,
    onTap: (position: Offset) -> Unit = {},
    onDoubleTap: suspend (position: Offset) -> Unit = { position ->
        if (isContentLoaded) zoomState.toggleScale(DOUBLE_TAP_SCALE, position)
    },
): Modifier = composed {
    val touchSlop = LocalViewConfiguration.current.touchSlop
    // Scope of this composition: gesture steps, settling and double taps run in it, so leaving the
    // composition cancels them.
    val scope = rememberCoroutineScope()
    this
        .onSizeChanged { zoomState.setLayoutSize(it.toSize()) }
        .pointerInput(zoomState, isContentLoaded) {
            if (!isContentLoaded) return@pointerInput
            awaitEachGesture {
                // Starts even if another handler has already consumed the down.
                awaitFirstDown(requireUnconsumed = false)
                val slop = TouchSlop(touchSlop)
                var transforming = false
                var moved = false
                do {
                    val event = awaitPointerEvent()
                    val zoom = event.calculateZoom()
                    val pan = event.calculatePan()
                    // Decided once per gesture; after that, every event follows that choice.
                    if (!transforming && slop.isPast(event)) {
                        // One finger on content that cannot move that way is left to the parent.
                        transforming = event.changes.size > 1 || zoom != 1f ||
                            zoomState.willChangeOffset(pan, scrollGesturePropagation)
                        // Leaving the loop without consuming anything lets the parent, such as a
                        // pager, scroll; since nothing moved, endGesture is not called.
                        if (!transforming) break
                    }
                    // Events that neither zoom nor pan are skipped.
                    if (transforming && (zoom != 1f || pan != Offset.Zero)) {
                        moved = true
                        // Uses the previous positions, so zoom is anchored where the fingers were
                        // before this move.
                        val centroid = event.calculateCentroid(useCurrent = false)
                        val time = event.changes[0].uptimeMillis
                        // UNDISPATCHED starts the update at once, so each step begins in the order
                        // its event arrived.
                        scope.launch(start = CoroutineStart.UNDISPATCHED) { zoomState.applyGesture(pan, zoom, centroid, time) }
                        // Consuming the moved pointers keeps parents and the tap detector from
                        // treating them as a scroll.
                        event.changes.forEach { if (it.positionChanged()) it.consume() }
                    }
                } while (event.changes.any { it.pressed })
                // Only a gesture that transformed is settled: a scale below 1 springs back, or the
                // offset flings.
                if (moved) scope.launch { zoomState.endGesture() }
            }
        }
        .pointerInput(zoomState, isContentLoaded) {
            // A separate handler, so taps are detected alongside the transform handler; the
            // suspend onDoubleTap is launched in the scope.
            detectTapGestures(
                onTap = onTap,
                onDoubleTap = { position -> scope.launch { onDoubleTap(position) } },
            )
        }
        .clipToBounds()
        .graphicsLayer {
            // Read inside the layer block, so scale and offset changes redraw the layer without
            // recomposing.
            scaleX = zoomState.scale
            scaleY = zoomState.scale
            translationX = zoomState.offsetX
            translationY = zoomState.offsetY
        }
}
