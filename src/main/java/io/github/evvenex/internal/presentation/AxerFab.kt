/*
 * Draws a draggable round button showing a logo inside a BoxWithConstraints, positioned by two
 * pixel offsets held in Animatable values. It starts at the right edge, placed one third of the
 * container height down minus its own size. Each drag event snaps both offsets to a position
 * clamped inside the container. When the container size changes, the vertical offset is clamped
 * into range and the horizontal one springs to the nearer side edge. Taps go to onClick with no
 * visual indication.
 */
package io.github.evvenex.internal.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.logo_circle
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import kotlin.math.roundToInt

@Composable
fun AxerFab(modifier: Modifier = Modifier,onClick: () -> Unit) {
    BoxWithConstraints(modifier) {
        val nudgeSize = 56.dp
        val maxWidthPx = with(LocalDensity.current) { maxWidth.toPx() }
        val maxHeightPx = with(LocalDensity.current) { maxHeight.toPx() }
        // The pointerInput(Unit) block is started once and would otherwise keep the first measured
        // sizes, so the drag clamp reads these states, which the effect below refreshes.
        var maxWidthPxState = remember { androidx.compose.runtime.mutableStateOf(maxWidthPx) }
        var maxHeightPxState = remember { androidx.compose.runtime.mutableStateOf(maxHeightPx) }
        val nudgeSizePx = with(LocalDensity.current) { nudgeSize.toPx() }
        val scope = rememberCoroutineScope()
        // Remembered without keys, so the start value uses only the first measured width; later
        // size changes move the button through the effect, not by recreating it.
        val offsetX = remember { derivedStateOf { Animatable(maxWidthPx - nudgeSizePx) } }
        // With density 1, a 600px height and the 56px button, this starts at 144; if a third of
        // the height is below the button size, the start is negative until the effect clamps it to
        // 0.
        val offsetY = remember { derivedStateOf { Animatable(maxHeightPx/3 - nudgeSizePx) } }
        // On size change, snap the button to the nearest horizontal edge
        LaunchedEffect(maxHeightPx, maxWidthPx) {
            maxHeightPxState.value= maxHeightPx
            maxWidthPxState.value = maxWidthPx
            // Midpoint of the horizontal travel range: for width 400 it is 172, so x = 100 goes to
            // 0 and x = 200 goes to 344.
            val halfWidth = (maxWidthPx - nudgeSizePx) / 2f
            val targetX = if (offsetX.value.value<halfWidth) {
                0f
            } else {
                maxWidthPx - nudgeSizePx
            }
            scope.launch {
                // Y snaps first so the button is back in bounds before X springs with damping 0.5
                // and stiffness 1500.
                offsetY.value.snapTo(offsetY.value.value.coerceAtMost(maxHeightPx - nudgeSizePx).coerceAtLeast(0f))
                offsetX.value.animateTo(targetX, spring(0.5f, 1500f))
            }
        }
        val source = MutableInteractionSource()
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(offsetX.value.value.roundToInt(), offsetY.value.value.roundToInt())
                }
                .clickable(interactionSource = source, indication = null, onClick = onClick)
                .size(nudgeSize)
                .clip(RoundedCornerShape(100))
                .background(color = MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(100))
                .pointerInput(Unit) {
                    // Consuming the change keeps parents from also handling the drag.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        val newX =
                            (offsetX.value.value + dragAmount.x).coerceIn(
                                0f,
                                maxWidthPxState.value - nudgeSizePx
                            )
                        val newY =
                            (offsetY.value.value + dragAmount.y).coerceIn(
                                0f,
                                maxHeightPxState.value - nudgeSizePx
                            )
                        // snapTo suspends, so each drag event launches its own coroutine in the
                        // remembered scope.
                        scope.launch {
                            offsetX.value.snapTo(newX)
                            offsetY.value.snapTo(newY)
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(Res.drawable.logo_circle),
                contentDescription = null
            )
        }
    }

}
