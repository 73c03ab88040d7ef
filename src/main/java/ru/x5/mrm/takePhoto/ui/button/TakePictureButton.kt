/*
 * Draws a round shutter button in Compose: a faint outer ring, a white inner disc that shrinks
 * while pressed, and a spinning partial arc while inProcess is true. Touches go through a raw
 * MotionEvent filter. The filter drives the press state and calls onClick only when the finger
 * lifts inside the button's measured size. That size comes from a layout callback that writes into
 * remembered state read by the touch handler. While inProcess is true the filter is removed, the
 * disc is dimmed and kept at its pressed size, and the progress arc rotates on an endless
 * transition.
 */
package ru.x5.mrm.takePhoto.ui.button

import android.view.MotionEvent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent

@Composable
fun TakePictureButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    inProcess: Boolean = false
) {
    // Filled by onGloballyPositioned after layout, and only its width and height are read, in
    // pixels, to match MotionEvent coordinates. Until the first layout both are 0, so only a lift
    // at the exact origin would count as a click.
    val buttonCoordinatesRect = remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }
    val animatePress = remember { mutableStateOf(false) }
    // Animates between 58 dp and 44 dp whenever animatePress flips, whether from touch events or
    // from the inProcess effect.
    val innerCircleSize by animateDpAsState(
        if (animatePress.value) INNER_CIRCLE_PRESSED_SIZE.dp
        else INNER_CIRCLE_SIZE.dp
    )
    val animateAlpha by animateFloatAsState(
        if (inProcess) INNER_CIRCLE_DISABLED_ALPHA
        else INNER_CIRCLE_ENABLED_ALPHA
    )
    val progressTransition = rememberInfiniteTransition()
    // Runs for as long as the button is in composition, even when no arc is drawn. Going from 0 to
    // 360 degrees restarts without a visible jump, giving one full linear turn every 600 ms.
    val progressAngle by progressTransition.animateFloat(
        initialValue = PROGRESS_START_POSITION,
        targetValue = PROGRESS_END_POSITION,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = PROGRESS_ANIMATION_DURATION, easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
    val outerColor = AppTheme.colors.iconWhite.copy(alpha = OUTER_CIRCLE_ALPHA)
    // The press state follows inProcess, so after a click the inner circle stays shrunk for the
    // whole time inProcess is true.
    LaunchedEffect(key1 = inProcess) {
        animatePress.value = inProcess
    }
    // Touch coordinates are local to the button, so they are checked against its size
    val localModifier = if (inProcess) Modifier else Modifier.pointerInteropFilter {
        // Returning true at the end consumes every event, so the whole gesture stays with this
        // filter.
        when (it.action) {
            MotionEvent.ACTION_DOWN -> animatePress.value = true
            MotionEvent.ACTION_UP -> {
                animatePress.value = false
                if (
                    0 <= it.x && it.x <= buttonCoordinatesRect.value.width &&
                    0 <= it.y && it.y <= buttonCoordinatesRect.value.height
                ) onClick()
            }

            MotionEvent.ACTION_CANCEL -> animatePress.value = false

            // Leaving the bounds only releases the visual press and the gesture is not dropped, so
            // a lift back inside still calls onClick.
            MotionEvent.ACTION_MOVE -> {
                val isOutOfButton = it.x < 0 || it.x > buttonCoordinatesRect.value.width ||
                        it.y < 0 || it.y > buttonCoordinatesRect.value.height
                if (isOutOfButton) {
                    animatePress.value = false
                }
            }
        }
        true
    }
    Box(
        modifier = Modifier
            .size(OUTER_CIRCLE_SIZE.dp)
            .drawBehind {
                // With a 72 dp box and a 6 dp stroke the radius is 36 - 3 = 33 dp. A stroke is
                // centered on its path, so its outer edge lands exactly on the box edge.
                val outerCircleStrokeWidth = OUTER_CIRCLE_THICKNESS.dp.toPx()
                val outerCircleRadius = size.width / 2 - outerCircleStrokeWidth / 2
                drawCircle(
                    brush = SolidColor(outerColor),
                    radius = outerCircleRadius,
                    center = Offset(x = size.width / 2, y = size.height / 2),
                    style = Stroke(width = outerCircleStrokeWidth)
                )
            }
            .then(localModifier)
            .onGloballyPositioned { coordinates ->
                buttonCoordinatesRect.value = coordinates.boundsInWindow()
            }
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .alpha(animateAlpha)
                .size(innerCircleSize)
                .clip(CircleShape)
                .background(AppTheme.colors.iconWhite)
        )
        // Drawn after the disc so the arc sits on top of it, sized to the pressed disc.
        if (inProcess) {
            ProgressBar(Modifier
                .rotate(progressAngle)
                .size(INNER_CIRCLE_PRESSED_SIZE.dp))
        }
    }
}

@Composable
private fun ProgressBar(modifier: Modifier = Modifier) {
    val startColor = AppTheme.colors.iconWhite
    val centerColor = AppTheme.colors.iconWhite.copy(alpha = PROGRESS_CENTER_COLOR_ALPHA)
    val endColor = AppTheme.colors.transparent
    // Padding by half the stroke leaves a 38 dp canvas inside 44 dp. The 6 dp stroke around it
    // then reaches out to a 22 dp radius, matching the edge of the pressed disc.
    Canvas(modifier = modifier.padding(OUTER_CIRCLE_THICKNESS.dp / 2)) {
        val strokeWidth = OUTER_CIRCLE_THICKNESS.dp.toPx()
        // With no offsets the gradient runs along the canvas diagonal from top-left to
        // bottom-right, with the four colors spread evenly. The last third of that diagonal is
        // fully transparent, so the arc fades out.
        val brush = Brush.linearGradient(
            colors = listOf(startColor, centerColor, endColor, endColor)
        )

        // Sweeps 270 degrees clockwise from the 3 o'clock position, leaving a quarter gap that the
        // rotation carries around.
        drawArc(
            brush = brush,
            startAngle = 0f,
            sweepAngle = 360f - 90,
            useCenter = false,
            size = Size(width = size.width, height = size.height),
            style = Stroke(
                width = strokeWidth,
                cap = StrokeCap.Round
            )
        )
    }
}

/**
 * Sizes are in dp and converted at the point of use; the alphas are fractions from 0 to 1.
 */
private const val OUTER_CIRCLE_SIZE = 72
private const val OUTER_CIRCLE_THICKNESS = 6
private const val INNER_CIRCLE_SIZE = 58
private const val INNER_CIRCLE_PRESSED_SIZE = 44
private const val OUTER_CIRCLE_ALPHA = 0.2f
private const val INNER_CIRCLE_ENABLED_ALPHA = 1f
private const val INNER_CIRCLE_DISABLED_ALPHA = 0.2f
private const val PROGRESS_CENTER_COLOR_ALPHA = 0.5f
private const val PROGRESS_START_POSITION = 0f
private const val PROGRESS_END_POSITION = 360f
private const val PROGRESS_ANIMATION_DURATION = 600
