/*
 * Draws a fully controlled seek bar on a Canvas and turns taps, horizontal drags and the
 * accessibility setProgress action into values in 0..1 passed to onValueChange. Pointer gestures
 * emit DragInteraction Start, Stop or Cancel into the interaction source, and
 * collectIsDraggedAsState reads them back to animate the handle to its seeking diameter and grow
 * the halo. A layout modifier measures the content at touch-target height but reports only the
 * track height. The Canvas then paints track, progress, halo, shadow, border ring and handle, in
 * that order, so later layers sit on top.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview

/**
 * Shared by value clamping, the semantics range and the pointer fraction, so all three agree on
 * 0..1.
 */
private val SEEK_BAR_RANGE = 0f..1f

/**
 * Seek-bar Aura, нарисованный на Canvas: скруглённая дорожка с заливкой прогресса, круглый handle
 * с тенью и halo-ореолом у handle во время перетаскивания.
 *
 * Семантика: [contentDescription] / [stateDescription] / [enabled], состояние в виде
 * `ProgressBarRangeInfo(value)` и действие `setProgress`. Тап переносит handle в позицию касания,
 * горизонтальный drag двигает его; [onValueChangeFinished] вызывается при отпускании и после
 * `setProgress`.
 *
 * Состояние полностью controlled — примитив не хранит позицию сам ([interactionSource] получает
 * drag-взаимодействия, по которым показывается halo).
 */
@Composable
fun AuraSeekBar(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    onValueChangeFinished: (() -> Unit)? = null,
    enabled: Boolean = true,
    contentDescription: String? = null,
    stateDescription: String? = null,
    colors: AuraSeekBarColors = AuraSeekBarDefaults.colors(),
    sizes: AuraSeekBarSizes = AuraSeekBarDefaults.sizes(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Clamping affects only drawing and semantics and never calls onValueChange, so a value of 1.3
    // draws as full and -0.2 as empty while the caller keeps its own number.
    val displayValue = value.coerceIn(SEEK_BAR_RANGE)
    // True from a Start until its matching Stop or Cancel reaches this source, so emissions from a
    // hoisted, shared source also switch the seeking visuals.
    val positionFlow = interactionSource.collectIsDraggedAsState()
    val position = positionFlow.value
    val scope = rememberCoroutineScope()
    // pointerInput is keyed on Unit and is not restarted when the lambdas change, so the gesture
    // code reads these holders to reach the latest callbacks.
    val changeState = rememberUpdatedState(onValueChange)
    val finishedState = rememberUpdatedState(onValueChangeFinished)
    val handleWidth by animateDpAsState(
        targetValue = if (position && enabled) {
            sizes.seekingHandleDiameter
        } else {
            sizes.handleDiameter
        },
        label = "AuraSeekBarHandleDiameter",
    )
    // The halo animates up from 0.dp, and the Canvas skips drawing it while the width is still 0.
    val haloWidth by animateDpAsState(
        targetValue = if (position && enabled) sizes.haloDiameter else 0.dp,
        label = "AuraSeekBarHaloDiameter",
    )
    val trackColor = colors.trackColor(enabled)
    val progressColor = colors.progressColor(enabled)
    val handleColor = colors.handleColor(enabled)
    val handleBorderColor = colors.handleBorderColor(enabled)
    val shadowColor = colors.handleShadowColor
    val haloColor = colors.haloColor(enabled)

    val touchModifier = if (enabled) {
        Modifier.pointerInput(Unit) {
            awaitEachGesture {
                // requireUnconsumed = false lets a gesture start even when another handler has
                // already consumed the down event.
                val down = awaitFirstDown(requireUnconsumed = false)
                val interaction = DragInteraction.Start()
                // AwaitPointerEventScope restricts suspension, so the suspending emit runs in the
                // composition scope rather than inside the gesture block.
                scope.launch { interactionSource.emit(interaction) }
                // The fraction is pointerX / span, for example a touch at x = 120 on a 300 px wide
                // bar reports 0.4.
                val span = size.width.toFloat()
                fun report(pointerX: Float) = reportPosition(span, changeState.value, pointerX)
                // Reporting the down position makes a plain tap jump the handle to the touch point
                // before any drag.
                report(down.position.x)
                down.consume()
                // horizontalDrag returns true when the pointer is lifted and false when the drag
                // ends another way, and that result picks between Stop and Cancel below.
                val completed = try {
                    horizontalDrag(down.id) { change ->
                        report(change.position.x)
                        change.consume()
                    }
                } catch (e: CancellationException) {
                    // When the gesture coroutine itself is cancelled, a Cancel is still emitted so
                    // the dragged state cannot stay stuck on, and the exception is rethrown to
                    // keep cancellation working.
                    scope.launch { interactionSource.emit(DragInteraction.Cancel(interaction)) }
                    throw e
                }
                scope.launch {
                    interactionSource.emit(
                        if (completed) {
                            DragInteraction.Stop(interaction)
                        } else {
                            DragInteraction.Cancel(interaction)
                        },
                    )
                }
                // Runs once per finished gesture, both for a tap and a drag, and also when
                // horizontalDrag returned false; it is skipped when the gesture was cancelled by
                // exception.
                finishedState.value?.invoke()
            }
        }
    } else {
        Modifier
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .trackTouchTarget(
                trackHeight = sizes.trackHeight,
                touchTargetHeight = sizes.minTouchTargetHeight,
            )
            .then(touchModifier)
            .semantics {
                if (!enabled) disabled()
                contentDescription?.let { this.contentDescription = it }
                stateDescription?.let { this.stateDescription = it }
                progressBarRangeInfo = ProgressBarRangeInfo(
                    current = displayValue,
                    range = SEEK_BAR_RANGE,
                )
                // The action is only exposed while enabled; it clamps the requested target,
                // reports it, fires the finish callback at once and returns true to say the
                // request was handled.
                if (enabled) {
                    setProgress { target ->
                        changeState.value(target.coerceIn(SEEK_BAR_RANGE))
                        finishedState.value?.invoke()
                        true
                    }
                }
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            val centerY = size.height / 2f
            val strokePx = sizes.trackThickness.toPx()
            val borderPx = sizes.handleBorderThickness.toPx()
            // The radius includes the border, for example a 16 dp handle at density 2 is 32 px,
            // and with a 2 px border the radius is 18 px.
            val handleRadiusPx = handleWidth.toPx() / 2f + borderPx
            val progressX = size.width * displayValue
            // The handle center is kept a full radius inside both edges so it is never clipped, so
            // at value 0 on a 300 px bar handleX is 18 while progressX stays 0. coerceAtLeast
            // keeps the upper bound from dropping below the lower one on very narrow bars, which
            // coerceIn would reject.
            val handleX = progressX.coerceIn(
                handleRadiusPx,
                (size.width - handleRadiusPx).coerceAtLeast(handleRadiusPx),
            )
            // Both ends are inset by half the stroke so the round caps stay inside the canvas.
            drawLine(
                color = trackColor,
                start = Offset(strokePx / 2f, centerY),
                end = Offset(size.width - strokePx / 2f, centerY),
                strokeWidth = strokePx,
                cap = StrokeCap.Round,
            )
            // The progress line is drawn only once it reaches past the start cap, so a value of 0
            // shows the bare track.
            if (progressX > strokePx / 2f) {
                drawLine(
                    color = progressColor,
                    start = Offset(strokePx / 2f, centerY),
                    end = Offset(progressX, centerY),
                    strokeWidth = strokePx,
                    cap = StrokeCap.Round,
                )
            }

            val handleCenter = Offset(handleX, centerY)
            if (haloWidth > 0.dp) {
                drawCircle(
                    color = haloColor,
                    radius = haloWidth.toPx() / 2f,
                    center = handleCenter,
                )
            }
            drawHandleShadow(
                center = handleCenter,
                radiusPx = handleRadiusPx,
                offsetPx = sizes.handleShadowOffset.toPx(),
                blurPx = sizes.handleShadowBlur.toPx(),
                color = shadowColor,
            )
            // A stroke of width borderPx on radius (w + b) / 2 covers w/2 to w/2 + b, so the
            // ring's outer edge matches handleRadiusPx and its inner edge meets the filled handle.
            if (borderPx > 0f) {
                drawCircle(
                    color = handleBorderColor,
                    radius = (handleWidth.toPx() + borderPx) / 2f,
                    center = handleCenter,
                    style = Stroke(width = borderPx),
                )
            }
            drawCircle(
                color = handleColor,
                radius = handleWidth.toPx() / 2f,
                center = handleCenter,
            )
        }
    }
}

// Measures the content at touch-target height but reports only the track height, centering the content.
private fun Modifier.trackTouchTarget(
    trackHeight: Dp,
    touchTargetHeight: Dp,
): Modifier = layout { measurable, constraints ->
    val touchHeight = touchTargetHeight.roundToPx()
    val placeable = measurable.measure(
        constraints.copy(
            minHeight = touchHeight,
            maxHeight = touchHeight,
        ),
    )
    // With a 4 dp track and a 48 dp touch target the reported height is the 4 dp one, and the
    // negative offset (outer - placeable) / 2 centers the taller content so it overhangs equally
    // above and below.
    val outerHeight = minOf(trackHeight.roundToPx(), placeable.height)
    layout(placeable.width, outerHeight) {
        placeable.place(0, (outerHeight - placeable.height) / 2)
    }
}

private fun DrawScope.drawHandleShadow(
    center: Offset,
    radiusPx: Float,
    offsetPx: Float,
    blurPx: Float,
    color: Color,
) {
    // A shadow without blur or with a fully transparent color would add nothing visible, so
    // drawing is skipped.
    if (blurPx <= 0f || color.alpha == 0f) return

    val shadowCenter = center.copy(y = center.y + offsetPx)
    val fadeRadius = radiusPx + blurPx
    // Fraction of the gradient that stays at full color, for example radius 18 and blur 6 give
    // fadeRadius 24 and solidStop 0.75, then it fades to transparent at the rim.
    val solidStop = radiusPx / fadeRadius
    drawCircle(
        brush = Brush.radialGradient(
            colorStops = arrayOf(
                0f to color,
                solidStop to color,
                1f to color.copy(alpha = 0f),
            ),
            center = shadowCenter,
            radius = fadeRadius,
        ),
        radius = fadeRadius,
        center = shadowCenter,
    )
}

/**
 * Returns without reporting when the width is zero or less, which avoids dividing by zero;
 * pointers past either edge are clamped to 0 or 1.
 */
private fun reportPosition(span: Float, onChange: (Float) -> Unit, pointerX: Float) {
    if (span <= 0f) return
    onChange((pointerX / span).coerceIn(SEEK_BAR_RANGE))
}

/**
 * Keeps the value in local state and writes every change back, showing the controlled usage
 * starting from 0.42.
 */
@Preview
@Composable
private fun AuraSeekBarPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        var progress by remember { mutableFloatStateOf(0.42f) }
        AuraSeekBar(
            value = progress,
            onValueChange = { progress = it },
        )
    }
}
