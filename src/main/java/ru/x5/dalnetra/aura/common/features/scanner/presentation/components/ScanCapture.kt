/*
 * Draws a scanning frame over any screen content: a translucent scrim with a rounded-rectangle
 * hole and four stroked corner markers, and it reports where the hole lies. One ScanCapture value
 * is held in remembered state. The Canvas draw lambda computes the hole from the canvas size, the
 * system-bar insets and the chosen ScanCaptureCutout, then writes the result into that state. A
 * LaunchedEffect keyed on the value passes each new one to onScanCaptureChange. The overlay sits
 * inside AnimatedVisibility, so drawing, and with it any state update, happens only while the
 * frame is shown or fading.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Value handed to onScanCaptureChange: areaSize is the canvas size in pixels, and captureBounds is
 * the hole rectangle in the same pixel coordinates, measured from the canvas top-left.
 */
@Deprecated("")
data class ScanCapture(
    val areaSize: Size,
    val captureBounds: Rect
)

/**
 * Composable [ScanCapture] представляет собой фрейм для сканирования, который добавляется поверх контента экрана
 *
 * Состоит из двух частей: области под обрезом и угловых маркеров, используемых для обозначения области сканирования
 *
 * @param modifier модификатор
 * @param enabled активность фрейма; при значении [false] фрейм будет скрыт с анимацией
 * @param cutout параметры обреза
 * @param containerColor цвет области под обрезом
 * @param contentColor цвет угловых маркеров
 * @param onScanCaptureChange колбэк на изменение [ScanCapture]
 * @param content контент экрана, на котором добавляется фрейм для сканирования
 */
@Composable
fun ScanCapture(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    cutout: ScanCaptureCutout = ScanCaptureCutout.Rectangle,
    containerColor: Color = HaloTheme.colors.scrim.copy(alpha = 0.64f),
    contentColor: Color = HaloTheme.colors.ext.color9Highest,
    onScanCaptureChange: (ScanCapture) -> Unit,
    content: @Composable () -> Unit,
) {
    /**
     * Starts at Size.Zero and Rect.Zero, so the callback's first call receives these zero values
     * before any drawing has happened.
     */
    val scanCaptureState = remember { mutableStateOf(ScanCapture(Size.Zero, Rect.Zero)) }
    /**
     * Reading the value here subscribes this composition to the state. A write from the draw
     * lambda then triggers recomposition and gives the effect below a new key.
     */
    val scanCapture = scanCaptureState.value

    /**
     * The effect restarts only when the key is unequal to the previous one. Because ScanCapture is
     * a data class, redrawing with the same size and bounds does not call the callback again.
     */
    LaunchedEffect(scanCapture) {
        onScanCaptureChange(scanCaptureState.value)
    }

    Box(modifier) {
        // Content is emitted first, so the scrim and markers paint on top of it.
        content()

        AnimatedVisibility(
            visible = enabled,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The insets shift the hole so that it is centred in the area between the system bars
            // rather than in the full canvas.
            val paddingValues = WindowInsets.systemBars.asPaddingValues()
            // Start and end are resolved against the layout direction, so in right-to-left layouts
            // the physical left inset counts as end.
            val start = paddingValues.calculateStartPadding(LocalLayoutDirection.current)
            val top = paddingValues.calculateTopPadding()
            val end = paddingValues.calculateEndPadding(LocalLayoutDirection.current)
            val bottom = paddingValues.calculateBottomPadding()

            // The draw lambda is rebuilt only when the cutout, an inset or a colour changes. It
            // captures scanCaptureState, so every draw pass can write the freshly measured bounds.
            val onDraw: DrawScope.() -> Unit = remember(
                cutout,
                start,
                end,
                top,
                bottom,
                containerColor,
                contentColor
            ) {
                {
                    // The dp constants are converted to pixels with the canvas density on each
                    // draw.
                    val cornerRadius = CORNER_RADIUS.dp.toPx()
                    val cutCornerStrokeWidth = CUT_CORNER_STROKE_WIDTH.dp.toPx()
                    val cutCornerSize = CUT_CORNER_SIZE.dp.toPx()

                    val cutoutWidth = cutout.width.toPx()
                    val cutoutHeight = cutout.height.toPx()

                    // Half the difference of opposite insets moves the centre into the middle of
                    // the unobstructed area. For example, top 24dp and bottom 48dp give an offsetY
                    // of minus 12dp, which lifts the hole by 12dp. Here top and bottom are still
                    // the inset Dp values, because the pixel locals with the same names are
                    // declared only below.
                    val offsetX = (start.toPx() - end.toPx()) / 2
                    val offsetY = (top.toPx() - bottom.toPx()) / 2

                    // Example: a 1080px-wide canvas and an 860px-wide cutout give left = 110px
                    // plus offsetX, and right is exactly 860px further. A cutout wider than the
                    // canvas makes left negative, and the hole then runs past the edges.
                    val left = (size.width - cutoutWidth) / 2 + offsetX
                    val right = left + cutoutWidth
                    val top = (size.height - cutoutHeight) / 2 + offsetY
                    val bottom = top + cutoutHeight

                    val cutoutBound = Rect(left, top, right, bottom)

                    // Writing on every draw pass keeps the reported bounds in step with the hole
                    // actually drawn, including after the canvas size changes.
                    scanCaptureState.value = ScanCapture(
                        areaSize = size,
                        captureBounds = cutoutBound
                    )

                    // The hole uses the same CORNER_RADIUS as the bend of the corner markers, so
                    // the markers hug its rounded corners.
                    val cutPath = Path().apply {
                        addRoundRect(
                            roundRect = RoundRect(
                                rect = cutoutBound,
                                cornerRadius = CornerRadius(cornerRadius)
                            )
                        )
                    }

                    // ClipOp.Difference paints the scrim over the whole canvas except inside the
                    // rounded hole, which leaves the content visible through it.
                    clipPath(cutPath, ClipOp.Difference) {
                        drawRect(
                            brush = SolidColor(
                                value = containerColor
                            ),
                            size = size
                        )
                    }

                    // Маркер левого верхнего угла; остальные углы рисуются его поворотом
                    val imageVector =
                        Path().apply {
                            // The marker is an L inside a square of side cutCornerSize. It runs up
                            // the left edge from cutCornerSize to cornerRadius, curves
                            // quadratically onto the top edge, then runs right to cutCornerSize.
                            moveTo(x = 0f, y = cutCornerSize)
                            lineTo(x = 0f, y = cornerRadius)
                            quadraticTo(
                                x1 = 0f,
                                y1 = 0f,
                                x2 = cornerRadius,
                                y2 = 0f
                            )
                            lineTo(x = cutCornerSize, y = 0f)
                        }

                    // Unrotated copy: the marker square's origin sits on the hole's top-left
                    // corner.
                    translate(
                        left = cutoutBound.left,
                        top = cutoutBound.top,
                    ) {
                        drawPath(
                            path = imageVector,
                            color = contentColor,
                            style = Stroke(
                                width = cutCornerStrokeWidth,
                            ),
                        )
                    }

                    // For each other corner, the marker square is moved so that its far side is
                    // flush with that corner, then rotated about the square's centre. Minus 90
                    // degrees turns the top-left L into a bottom-left one, 90 turns it into
                    // top-right, and 180 into bottom-right.
                    translate(
                        left = cutoutBound.left,
                        top = cutoutBound.bottom - cutCornerSize,
                    ) {
                        rotate(-90f, Offset(cutCornerSize / 2, cutCornerSize / 2)) {
                            drawPath(
                                path = imageVector,
                                color = contentColor,
                                style = Stroke(
                                    width = cutCornerStrokeWidth,
                                ),
                            )
                        }
                    }

                    translate(
                        left = cutoutBound.right - cutCornerSize,
                        top = cutoutBound.top,
                    ) {
                        rotate(90f, Offset(cutCornerSize / 2, cutCornerSize / 2)) {
                            drawPath(
                                path = imageVector,
                                color = contentColor,
                                style = Stroke(
                                    width = cutCornerStrokeWidth,
                                ),
                            )
                        }
                    }

                    // Both offsets subtract cutCornerSize, so the square's far corner lands on the
                    // hole's bottom-right corner.
                    translate(
                        left = cutoutBound.right - cutCornerSize,
                        top = cutoutBound.bottom - cutCornerSize,
                    ) {
                        rotate(180f, Offset(cutCornerSize / 2, cutCornerSize / 2)) {
                            drawPath(
                                path = imageVector,
                                color = contentColor,
                                style = Stroke(
                                    width = cutCornerStrokeWidth,
                                ),
                            )
                        }
                    }
                }
            }

            // Filling the Box makes size in the draw lambda equal the whole overlay area, which is
            // what gets reported as areaSize.
            Canvas(
                modifier = Modifier.fillMaxSize(),
                onDraw = onDraw
            )
        }
    }
}

/**
 * Each preview stores the callback value in a local state and passes empty content, so only the
 * overlay appears on the preview device.
 */
@Preview(device = "id:pixel_7a")
@Composable
private fun ScanCaptureRectanglePreview() {
    HaloTheme(true) {
        Column {
            var scanCapture: ScanCapture? by remember { mutableStateOf(null) }

            ScanCapture(
                onScanCaptureChange = {
                    scanCapture = it
                },
                modifier = Modifier.fillMaxSize(),
                cutout = ScanCaptureCutout.Rectangle
            ) {

            }
        }
    }
}

@Preview(device = "id:pixel_7a")
@Composable
private fun ScanCaptureSquarePreview() {
    HaloTheme(true) {
        Column {
            var scanCapture: ScanCapture? by remember { mutableStateOf(null) }

            ScanCapture(
                onScanCaptureChange = {
                    scanCapture = it
                },
                modifier = Modifier.fillMaxSize(),
                cutout = ScanCaptureCutout.Square
            ) {

            }
        }
    }
}

/**
 * With enabled = false, AnimatedVisibility starts hidden and the Canvas is never drawn, so only
 * the zero value reaches the callback.
 */
@Preview(device = "id:pixel_7a")
@Composable
private fun ScanCaptureDisabledPreview() {
    HaloTheme(true) {
        Column {
            var scanCapture: ScanCapture? by remember { mutableStateOf(null) }

            ScanCapture(
                onScanCaptureChange = {
                    scanCapture = it
                },
                modifier = Modifier.fillMaxSize(),
                enabled = false
            ) {

            }
        }
    }
}

/**
 * These geometry values are in dp and are converted to pixels inside the draw lambda.
 */
private const val CORNER_RADIUS = 8
private const val CUT_CORNER_SIZE = 40
private const val CUT_CORNER_STROKE_WIDTH = 4

/**
 * These are the dimensions used by the Rectangle and Square presets of ScanCaptureCutout.
 */
internal val ScanCaptureRectangleWidth = 328.dp
internal val ScanCaptureRectangleHeight = 176.dp
internal val ScanCaptureSquareSize = 200.dp
