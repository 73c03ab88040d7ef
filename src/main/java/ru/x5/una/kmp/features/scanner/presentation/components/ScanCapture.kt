/*
 * Draws a dimming overlay with a clear rounded cutout and four corner brackets over
 * caller-supplied content, and reports where that cutout lies. The cutout is centred in the part
 * of the screen that the system bars leave free. The Canvas works out the cutout rectangle on
 * every draw and stores it in remembered state. A LaunchedEffect keyed on that state passes each
 * new value to onScanCaptureChange.
 */
package ru.x5.una.kmp.features.scanner.presentation.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The constructor is internal, so instances are built only inside this module.
 */
data class ScanCapture internal constructor (
    val areaSize: Size,
    val captureBounds: Rect,
)

/**
 * Default cutout sizes in dp, used by the ScanCaptureCutout presets.
 */
internal val ScanCaptureRectangleWidth = 328.dp

internal val ScanCaptureRectangleHeight = 176.dp

internal val ScanCaptureSquareSize = 200.dp

/**
 * Rounding of the cutout corners in dp; the brackets use the same radius, so their curve follows
 * the cutout's rounded corner.
 */
private const val CORNER_RADIUS = 8

/**
 * Length in dp of each arm of a corner bracket, measured from the cutout's corner.
 */
private const val CUT_CORNER_SIZE = 40

/**
 * Bracket stroke width in dp; the stroke is centred on the path, so half of it falls inside the
 * cutout and half outside.
 */
private const val CUT_CORNER_STROKE_WIDTH = 4

@Composable
fun ScanCapture(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    cutout: ScanCaptureCutout = ScanCaptureCutout.Rectangle,
    containerColor: Color = UnaTheme.colors.blackOverlay64,
    contentColor: Color = UnaTheme.colors.attention,
    onScanCaptureChange: (ScanCapture) -> Unit,
    content: @Composable () -> Unit
) {
    // Starts as a zero size and a zero rectangle, so the first value sent to onScanCaptureChange
    // is that empty capture, before any drawing.
    var scanCapture by remember { mutableStateOf(ScanCapture(Size.Zero, Rect.Zero)) }

    // Restarts only when the stored value changes, and data-class equality compares size and
    // bounds. Redraws with the same geometry therefore send nothing new.
    LaunchedEffect(scanCapture) {
        onScanCaptureChange(scanCapture)
    }

    Box(modifier = modifier) {
        content()

        // The overlay fades in and out on top of content, while content itself stays composed
        // either way. After the fade-out the Canvas stops drawing, so the last reported capture
        // stays in place.
        AnimatedVisibility(
            visible = enabled,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Insets are read in composition, outside the draw block, because the draw scope can
            // only turn Dp into pixels. Start and end are resolved against the layout direction.
            val paddings = WindowInsets.systemBars.asPaddingValues()
            val startPadding = paddings.calculateStartPadding(LocalLayoutDirection.current)
            val topPadding = paddings.calculateTopPadding()
            val endPadding = paddings.calculateEndPadding(LocalLayoutDirection.current)
            val bottomPadding = paddings.calculateBottomPadding()

            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                val cornerRadius = CORNER_RADIUS.dp.toPx()
                val cutCornerStrokeWidth = CUT_CORNER_STROKE_WIDTH.dp.toPx()
                val cutCornerSize = CUT_CORNER_SIZE.dp.toPx()
                val rectWidth = cutout.width.toPx()
                val rectHeight = cutout.height.toPx()
                // Centre the cutout within the area not covered by the system bars
                val horizontalOffset = (startPadding.toPx() - endPadding.toPx()) / 2
                // Example: with a 100 px top bar and a 40 px bottom bar the offset is +30 px,
                // which puts the cutout midway between y=100 and height-40.
                val verticalOffset = (topPadding.toPx() - bottomPadding.toPx()) / 2
                // Example: a 1080 px canvas with an 800 px wide cutout and no side insets gives a
                // left edge of 140.
                val rectLeft = (size.width - rectWidth) / 2 + horizontalOffset
                val rectTop = (size.height - rectHeight) / 2 + verticalOffset
                val scanCaptureRect = Rect(
                    left = rectLeft,
                    top = rectTop,
                    right = rectLeft + rectWidth,
                    bottom = rectTop + rectHeight,
                )

                // Writing this state from inside the draw phase is how the measured canvas size
                // reaches the LaunchedEffect above.
                scanCapture = ScanCapture(size, scanCaptureRect)

                val path = Path()
                path.addRoundRect(
                    RoundRect(
                        rect = scanCaptureRect,
                        cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                    )
                )
                // Difference clipping paints the overlay everywhere except inside the rounded
                // cutout, which leaves a transparent window onto content.
                clipPath(
                    path = path,
                    clipOp = ClipOp.Difference
                ) {
                    drawRect(
                        brush = SolidColor(containerColor),
                        topLeft = Offset.Zero,
                        size = size
                    )
                }

                // Builds one L-shaped bracket for the top-left corner inside a cutCornerSize
                // square. It runs down the left edge to the corner radius, curves through the
                // corner and runs along the top edge. The other three corners reuse this path by
                // rotating it.
                val cornerPath = Path()
                cornerPath.moveTo(0f, cutCornerSize)
                cornerPath.lineTo(0f, cornerRadius)
                cornerPath.quadraticTo(
                    x1 = 0f,
                    y1 = 0f,
                    x2 = cornerRadius,
                    y2 = 0f
                )
                cornerPath.lineTo(cutCornerSize, 0f)

                // The top-left bracket is drawn unrotated at the cutout's top-left corner.
                translate(left = rectLeft, top = rectTop) {
                    drawPath(
                        path = cornerPath,
                        color = contentColor,
                        style = Stroke(width = cutCornerStrokeWidth)
                    )
                }
                // The square is moved to the bottom-left corner, then rotated -90 degrees about
                // its own centre, which turns the top-left L into a bottom-left L.
                translate(left = rectLeft, top = rectTop + rectHeight - cutCornerSize) {
                    rotate(
                        degrees = -90f,
                        pivot = Offset(cutCornerSize / 2, cutCornerSize / 2)
                    ) {
                        drawPath(
                            path = cornerPath,
                            color = contentColor,
                            style = Stroke(width = cutCornerStrokeWidth)
                        )
                    }
                }
                // The square is moved to the top-right corner; a 90-degree clockwise turn about
                // its centre makes the L point top-right.
                translate(left = rectLeft + rectWidth - cutCornerSize, top = rectTop) {
                    rotate(
                        degrees = 90f,
                        pivot = Offset(cutCornerSize / 2, cutCornerSize / 2)
                    ) {
                        drawPath(
                            path = cornerPath,
                            color = contentColor,
                            style = Stroke(width = cutCornerStrokeWidth)
                        )
                    }
                }
                // The square is moved to the bottom-right corner; a 180-degree turn flips the L
                // into the bottom-right position.
                translate(
                    left = rectLeft + rectWidth - cutCornerSize,
                    top = rectTop + rectHeight - cutCornerSize
                ) {
                    rotate(
                        degrees = 180f,
                        pivot = Offset(cutCornerSize / 2, cutCornerSize / 2)
                    ) {
                        drawPath(
                            path = cornerPath,
                            color = contentColor,
                            style = Stroke(width = cutCornerStrokeWidth)
                        )
                    }
                }
            }
        }
    }
}
