/*
 * Draws a round capture button: a faint outer ring, a filled inner disc that shrinks when tapped,
 * and, while a capture is in process, a spinning partial arc over the disc. A tap sets a press
 * flag and calls the caller's handler, so the disc animates from 58dp to 44dp. The caller signals
 * the capture with inProcess, which dims the disc, blocks further taps and shows the arc. When
 * inProcess returns to false, an effect clears the press flag and the disc grows back to full
 * size.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.button

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * Sizes and thicknesses are whole dp values, and alphas are fractions of full opacity.
 */
private const val OUTER_CIRCLE_SIZE = 72
private const val OUTER_CIRCLE_THICKNESS = 6
private const val OUTER_CIRCLE_ALPHA = 0.2f

private const val INNER_CIRCLE_SIZE = 58
/**
 * Matches the progress arc's box, so the shrunk disc sits just inside the spinning arc.
 */
private const val INNER_CIRCLE_PRESSED_SIZE = 44
private const val INNER_CIRCLE_ENABLED_ALPHA = 1f
private const val INNER_CIRCLE_DISABLED_ALPHA = 0.2f

private const val PROGRESS_CENTER_COLOR_ALPHA = 0.5f
private const val PROGRESS_ANIMATION_DURATION = 600
private const val PROGRESS_START_POSITION = 0f
/**
 * One turn in degrees, so the spinner makes one full rotation every 600 ms.
 */
private const val PROGRESS_END_POSITION = 360f

@Composable
fun TakePictureButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    inProcess: Boolean = false,
) {
    // Receives the button's window bounds on every layout pass.
    val buttonCoordinatesRect = remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }
    // Set true by a tap and cleared only by the effect below, so the disc stays shrunk until a
    // capture has started and finished.
    val animatePress = remember { mutableStateOf(false) }

    // Both animations use the default spring, so size and alpha changes ease in rather than
    // jumping.
    val innerCircleSize by animateDpAsState(if (animatePress.value) INNER_CIRCLE_PRESSED_SIZE.dp else INNER_CIRCLE_SIZE.dp)
    val animateAlpha by animateFloatAsState(if (inProcess) INNER_CIRCLE_DISABLED_ALPHA else INNER_CIRCLE_ENABLED_ALPHA)

    val progressTransition = rememberInfiniteTransition()
    // The transition runs from 0 to 360 linearly and restarts, so the angle jumps from 360 back to
    // 0, which looks seamless for a full turn.
    val progressAngle by progressTransition.animateFloat(
        initialValue = PROGRESS_START_POSITION,
        PROGRESS_END_POSITION,
        infiniteRepeatable(tween(PROGRESS_ANIMATION_DURATION, easing = LinearEasing), RepeatMode.Restart)
    )

    val outerColor = HaloTheme.colors.onPrimary.copy(alpha = OUTER_CIRCLE_ALPHA)

    // This effect is keyed on inProcess, so it runs once on entry and again on each change. Only a
    // change to false resets the press.
    LaunchedEffect(inProcess) {
        if (!inProcess) {
            animatePress.value = false
        }
    }

    // The clickable modifier is left out entirely while in process, so taps and their ripple are
    // ignored until the capture ends.
    val pointerModifier = if (inProcess) Modifier else Modifier.clickable(onClick = {
        animatePress.value = true
        onClick()
    })

    Box(
        modifier = Modifier
            .testTag("TakePhoto_CaptureButton")
            .size(OUTER_CIRCLE_SIZE.dp)
            .clip(CircleShape)
            .drawBehind {
                // The radius is half the width minus half the stroke, so the centred stroke stays
                // inside the clipped bounds. At 72dp with a 6dp stroke, the radius is 33dp and the
                // ring spans 30 to 36dp.
                val outerCircleStrokeWidth = OUTER_CIRCLE_THICKNESS.dp.toPx()
                drawCircle(
                    brush = SolidColor(outerColor),
                    radius = (size.width / 2) - outerCircleStrokeWidth / 2,
                    center = Offset(x = size.width / 2, y = size.height / 2),
                    style = Stroke(outerCircleStrokeWidth)
                )
            }
            .then(pointerModifier)
            .onGloballyPositioned {
                // Bounds are in window coordinates, not relative to the parent.
                buttonCoordinatesRect.value = it.boundsInWindow()
            }
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The disc's alpha drops to 0.2 while in process, so the arc drawn after it stays visible
        // on top.
        Box(
            modifier = Modifier
                .alpha(animateAlpha)
                .size(innerCircleSize)
                .clip(CircleShape)
                .background(HaloTheme.colors.onPrimary)
        )

        if (inProcess) {
            // The rotation is applied to the whole canvas, so the fixed arc appears to spin.
            ProgressBar(Modifier.rotate(progressAngle).size(INNER_CIRCLE_PRESSED_SIZE.dp))
        }
    }
}

/**
 * The arc is sized by the caller and inset by half the ring thickness, so the 6dp stroke, centred
 * on the arc's path, stays within the caller's box.
 */
@Composable
private fun ProgressBar(modifier: Modifier = Modifier) {
    val startColor = HaloTheme.colors.onPrimary
    val centerColor = HaloTheme.colors.onPrimary.copy(alpha = PROGRESS_CENTER_COLOR_ALPHA)
    val endColor = HaloTheme.colors.transparent

    Canvas(
        modifier = modifier
            .padding(OUTER_CIRCLE_THICKNESS.dp / 2),
        onDraw = {
            val strokeWidth = OUTER_CIRCLE_THICKNESS.dp.toPx()
            val colors = listOf(startColor, centerColor, endColor, endColor)

            val brush = Brush.linearGradient(
                colors = colors
            )
            val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)

            drawArc(
                brush = brush,
                startAngle = 0f,
                sweepAngle = 270f,
                useCenter = false,
                topLeft = Offset.Zero,
                size = Size(size.width, size.height),
                style = stroke
            )
        }
    )
}
