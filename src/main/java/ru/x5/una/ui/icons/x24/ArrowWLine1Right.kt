/*
 * Builds a 24 by 24 dp vector icon of a right-pointing arrow beside a rounded vertical bar on
 * first read and caches it in a private file-level variable, so later reads return the same
 * ImageVector. The getter returns the cached value when present; otherwise it runs
 * ImageVector.Builder with one filled path, stores the result and returns it. It mirrors the
 * left-arrow icon, with the bar on the left and the tip on the right. A preview composable renders
 * it in the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.ArrowWLine1Right: ImageVector
    get() {
        // Any read after the first build returns the stored vector without rebuilding.
        if (_arrowWLine1Right != null) {
            return _arrowWLine1Right!!
        }
        _arrowWLine1Right =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine1Right",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Solid black fill with no stroke; Icon replaces the color with its tint.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Bar subpath spans x 3 to 5 and y 5 to 19, with ends rounded by
                    // quarter-circle curves of radius 1.
                    moveTo(5f, 6f)
                    curveTo(5f, 5.44772f, 4.55229f, 5f, 4f, 5f)
                    curveTo(3.44772f, 5f, 3f, 5.44772f, 3f, 6f)
                    verticalLineTo(18f)
                    curveTo(3f, 18.5523f, 3.44772f, 19f, 4f, 19f)
                    curveTo(4.55228f, 19f, 5f, 18.5523f, 5f, 18f)
                    lineTo(5f, 6f)
                    close()
                    // Arrow subpath starts on the upper arm at 15.707,6.293, runs to 17.586,11,
                    // along the shaft's upper edge to x 8 with a rounded end at x 7, back along y
                    // 13, out the lower arm, and to the tip at x 21, y 12.
                    moveTo(15.7071f, 6.29289f)
                    curveTo(15.3166f, 5.90237f, 14.6834f, 5.90237f, 14.2929f, 6.29289f)
                    curveTo(13.9024f, 6.68342f, 13.9024f, 7.31658f, 14.2929f, 7.70711f)
                    // 17.5858 is 19 minus 1.41421, where the 45 degree inner edge of the upper arm
                    // reaches the shaft at y 11.
                    lineTo(17.5858f, 11f)
                    lineTo(8f, 11f)
                    curveTo(7.44772f, 11f, 7f, 11.4477f, 7f, 12f)
                    curveTo(7f, 12.5523f, 7.44772f, 13f, 8f, 13f)
                    lineTo(17.5858f, 13f)
                    lineTo(14.2929f, 16.2929f)
                    curveTo(13.9024f, 16.6834f, 13.9024f, 17.3166f, 14.2929f, 17.7071f)
                    curveTo(14.6834f, 18.0976f, 15.3166f, 18.0976f, 15.7071f, 17.7071f)
                    lineTo(20.7071f, 12.7071f)
                    curveTo(20.8946f, 12.5196f, 21f, 12.2652f, 21f, 12f)
                    curveTo(21f, 11.7348f, 20.8946f, 11.4804f, 20.7071f, 11.2929f)
                    lineTo(15.7071f, 6.29289f)
                    close()
                }
            }.build()
        return _arrowWLine1Right!!
    }

/**
 * Backing cache for the getter, visible only in this file.
 */
private var _arrowWLine1Right: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // UnaThemeV2 provides the content color Icon uses as its tint; a null description leaves the
    // icon without an accessibility label.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowWLine1Right, contentDescription = null)
    }
}
