/*
 * Draws a dimmed overlay with a rounded-rectangle hole and four corner brackets over arbitrary
 * content, and publishes the hole's pixel position to that content. The hole is computed inside
 * the Canvas draw block from the canvas size, the requested dp size and the system-bar insets. It
 * is stored in remembered state and exposed through LocalScanCapture, so descendants read Zero
 * bounds until the first draw and then recompose with the real bounds. Content sits beneath the
 * overlay and shows through the hole. When enabled turns false, the overlay fades out and the
 * published value keeps its last state.
 */
package ru.x5.una.features.scan.camera

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Pairs the canvas size with the hole's bounds, both in the Canvas's own pixel coordinates.
 */
data class ScanCapture(
    val areaSize: Size,
    val captureBounds: Rect,
)

/**
 * Corner radius, bracket arm length and bracket stroke width, all in dp and converted to pixels at
 * draw time.
 */
private const val CORNER_RADIUS = 8
private const val CUT_CORNER_SIZE = 40
private const val CUT_CORNER_STROKE_WIDTH = 4
/**
 * A static local with a Zero default, so content outside a ScanCapture, or before its first draw,
 * sees empty bounds. Changing the provided value recomposes the whole provided subtree.
 */
val LocalScanCapture: ProvidableCompositionLocal<ScanCapture> = staticCompositionLocalOf {
    ScanCapture(areaSize = Size.Zero, captureBounds = Rect.Zero)
}

/**
 * Компонент области сканирования на экране сканера.
 *
 * Пример использования см. в превью.
 *
 * @param modifier [Modifier] для настройки размещения [ScanCapture]
 * @param enabled если `false` - область сканирования не будет отображаться на экране
 * @param captureWidth ширина области сканирования
 * @param captureHeight высота области сканирования
 * @param containerColor цвет фона, в который будет "вырезана" область сканирования
 * @param contentColor цвет срезов области сканирования
 * @param content контент [ScanCapture]
 *
 * @see LocalScanCapture
 *
 */
@Composable
fun ScanCapture(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    captureWidth: Dp = UnaTheme.dimens.size.scanCaptureRectangleWidth,
    captureHeight: Dp = UnaTheme.dimens.size.scanCaptureRectangleHeight,
    containerColor: Color = UnaTheme.colors.blackOverlay64,
    contentColor: Color = UnaTheme.colors.attention,
    content: @Composable () -> Unit
) {
    // Written from the draw phase below and read by the provider. Writing a different value
    // recomposes content, while writing a value equal to the previous data class instance does
    // not.
    var scanCaptureRect by remember {
        mutableStateOf(ScanCapture(areaSize = Size.Zero, captureBounds = Rect.Zero))
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Content is emitted before the overlay, so inside this Box the overlay is drawn on top of
        // it.
        CompositionLocalProvider(LocalScanCapture provides scanCaptureRect) {
            content()
        }
        // Only the overlay is animated; content stays composed whether or not enabled is true.
        AnimatedVisibility(
            visible = enabled,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Insets are read here because the Canvas draw lambda is not composable. They shift
            // the hole so it centres within the area between the system bars.
            val safeDrawingPadding = WindowInsets.systemBars.asPaddingValues()
            val startPadding = safeDrawingPadding.calculateStartPadding(LocalLayoutDirection.current)
            val topPadding = safeDrawingPadding.calculateTopPadding()
            val endPadding = safeDrawingPadding.calculateEndPadding(LocalLayoutDirection.current)
            val bottomPadding = safeDrawingPadding.calculateBottomPadding()
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                // Converted with the draw scope's density every time the canvas draws.
                val cornerRadiusPx = CORNER_RADIUS.dp.toPx()
                val cutCornerStrokeWidthPx = CUT_CORNER_STROKE_WIDTH.dp.toPx()
                val cutCornerSizePx = CUT_CORNER_SIZE.dp.toPx()

                val captureWidthPx = captureWidth.toPx()
                val captureHeightPx = captureHeight.toPx()

                //смещаемся от центра на половину разницы между левым и правым паддингом
                val centerHorizontalOffsetPx = (startPadding.toPx() - endPadding.toPx()) / 2
                //смещаемся от центра на половину разницы между верхним и нижним паддингом
                val centerVerticalOffsetPx = (topPadding.toPx() - bottomPadding.toPx()) / 2

                // Example: canvas width 1080, capture 600 px, start padding 0 and end padding 48
                // px give an offset of -24, so left is 240 - 24 = 216 and right is 816. Their
                // midpoint, 516, is the centre of the 0..1032 area between the bars. Nothing
                // clamps the result, so a capture wider than the canvas gives a negative left.
                val leftPx =
                    (size.width - captureWidthPx) / 2 + centerHorizontalOffsetPx
                val rightPx = leftPx + captureWidthPx
                val topPx =
                    (size.height - captureHeightPx) / 2 + centerVerticalOffsetPx
                val bottomPx = topPx + captureHeightPx
                val captureRect = Rect(leftPx, topPx, rightPx, bottomPx)

                // Assigning state while drawing feeds the bounds back into composition. Later
                // draws with unchanged size and insets produce an equal value, so they trigger no
                // further recomposition.
                scanCaptureRect = ScanCapture(
                    areaSize = size,
                    captureBounds = captureRect
                )

                // This path is the hole cut out of the overlay.
                val borderPath = Path().apply {
                    addRoundRect(
                        RoundRect(
                            rect = captureRect,
                            cornerRadius = CornerRadius(x = cornerRadiusPx)
                        )
                    )
                }

                // ClipOp.Difference removes the hole from the clip, so the full-size fill covers
                // everything except the rounded rectangle.
                withTransform(
                    transformBlock = {
                        clipPath(
                            path = borderPath,
                            clipOp = ClipOp.Difference
                        )
                    },
                    drawBlock = {
                        drawRect(
                            brush = SolidColor(containerColor),
                            size = size
                        )
                    }
                )

                // One bracket for the top-left corner, with its origin at that corner. It runs as
                // a vertical arm up from cutCornerSizePx to the radius, then a quadratic curve
                // matching the hole's corner radius, then a horizontal arm out to cutCornerSizePx.
                val cutCorner = Path().apply {
                    moveTo(0f, cutCornerSizePx)
                    lineTo(0f, cornerRadiusPx)
                    quadraticBezierTo(0f, 0f, cornerRadiusPx, 0f)
                    lineTo(cutCornerSizePx, 0f)
                }

                // The top-left bracket needs only a translation to the hole's top-left corner.
                translate(left = captureRect.left, top = captureRect.top) {
                    drawPath(
                        path = cutCorner,
                        color = contentColor,
                        style = Stroke(cutCornerStrokeWidthPx)
                    )
                }

                // The pivot is the centre of the bracket's cutCornerSizePx square, so rotating
                // keeps the bracket inside that square and only changes which corner of it the
                // bracket hugs.
                val centerOffset = Offset(cutCornerSizePx / 2, cutCornerSizePx / 2)

                // The square sits flush with the hole's bottom-left, and -90° turns the top-left
                // bracket so it hugs that corner.
                translate(
                    left = captureRect.left,
                    top = captureRect.bottom - cutCornerSizePx
                ) {
                    rotate(degrees = -90f, pivot = centerOffset) {
                        drawPath(
                            path = cutCorner,
                            color = contentColor,
                            style = Stroke(cutCornerStrokeWidthPx)
                        )
                    }
                }

                // The square sits flush with the hole's top-right, and 90° turns the bracket to
                // that corner.
                translate(
                    left = captureRect.right - cutCornerSizePx,
                    top = captureRect.top
                ) {
                    rotate(degrees = 90f, pivot = centerOffset) {
                        drawPath(
                            path = cutCorner,
                            color = contentColor,
                            style = Stroke(cutCornerStrokeWidthPx)
                        )
                    }
                }

                // The square sits flush with the hole's bottom-right, and 180° turns the bracket
                // to that corner.
                translate(
                    left = captureRect.right - cutCornerSizePx,
                    top = captureRect.bottom - cutCornerSizePx
                ) {
                    rotate(degrees = 180f, pivot = centerOffset) {
                        drawPath(
                            path = cutCorner,
                            color = contentColor,
                            style = Stroke(cutCornerStrokeWidthPx)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the default rectangular hole, with the published bounds printed in the centre once the
 * overlay has drawn.
 */
@PreviewUiModes
@Composable
private fun ScanCaptureRectanglePreview() {
    UnaTheme(true) {
        ScanCapture {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                val captureCapture = LocalScanCapture.current

                Text(
                    //Отображение значения rect в LocalScanCapture
                    text = captureCapture.captureBounds.toString()
                )
            }
        }
    }
}

/**
 * Same as the preview above, but with width and height both taken from the theme's square
 * dimension.
 */
@PreviewUiModes
@Composable
private fun ScanCaptureSquarePreview() {
    UnaTheme(true) {
        ScanCapture(
            captureWidth = UnaTheme.dimens.size.scanCaptureSquare,
            captureHeight = UnaTheme.dimens.size.scanCaptureSquare
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                val captureCapture = LocalScanCapture.current
                Text(
                    text = captureCapture.captureBounds.toString()
                )
            }
        }
    }
}

/**
 * With enabled false from the start the overlay is never composed, so the printed bounds stay
 * Rect.Zero.
 */
@PreviewUiModes
@Composable
private fun ScanCaptureDisabledPreview() {
    UnaTheme(true) {
        ScanCapture(
            enabled = false
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                val captureCapture = LocalScanCapture.current
                Text(
                    text = captureCapture.captureBounds.toString()
                )
            }
        }
    }
}
