/*
 * Builds a 24 by 24 dp vector image as an extension property on UnaIcons.x24 and caches it in a
 * file-private field after the first read. The getter returns the cached instance when present,
 * and otherwise runs the path commands once, stores the result and returns it. One filled path
 * holds two closed contours, and a private preview composable shows the image inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.DocumentPlus: ImageVector
    get() {
        // Reading the field into a local lets the null check smart-cast it, so the fast path
        // returns without !!.
        val current = documentPlusCache
        if (current != null) {
            return current
        }
        // A viewport equal to the default size maps one path unit to one dp at 24 dp.
        documentPlusCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentPlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Opaque black fill with no stroke, so the stroke parameters change nothing.
            addPath(
                pathData = PathData {
                    // The first contour is a 2-unit-wide outline band that starts at the inner
                    // top-left (7, 4). The bottom stays open right of x 11 and the right side
                    // stops at y 12, and those ends get half-circle caps centred at (11, 21) and
                    // (19, 12).
                    moveTo(7.0f, 4.00122f)
                    curveTo(6.44772f, 4.00122f, 6.0f, 4.44894f, 6.0f, 5.00122f)
                    verticalLineTo(19.0012f)
                    curveTo(6.0f, 19.5535f, 6.44772f, 20.0012f, 7.0f, 20.0012f)
                    horizontalLineTo(11.0f)
                    curveTo(11.5523f, 20.0012f, 12.0f, 20.4489f, 12.0f, 21.0012f)
                    curveTo(12.0f, 21.5535f, 11.5523f, 22.0012f, 11.0f, 22.0012f)
                    horizontalLineTo(7.0f)
                    curveTo(5.34315f, 22.0012f, 4.0f, 20.6581f, 4.0f, 19.0012f)
                    verticalLineTo(5.00122f)
                    curveTo(4.0f, 3.34437f, 5.34315f, 2.00122f, 7.0f, 2.00122f)
                    // The top edge ends near x 13.17, where the diagonal of the cut upper-right
                    // corner starts and runs to (20, 8.83).
                    horizontalLineTo(13.1717f)
                    curveTo(13.9672f, 2.00122f, 14.7302f, 2.31719f, 15.2928f, 2.87964f)
                    lineTo(19.1211f, 6.70699f)
                    curveTo(19.6838f, 7.26962f, 20.0f, 8.03279f, 20.0f, 8.82857f)
                    verticalLineTo(12.0f)
                    curveTo(20.0f, 12.5523f, 19.5523f, 13.0f, 19.0f, 13.0f)
                    curveTo(18.4477f, 13.0f, 18.0f, 12.5523f, 18.0f, 12.0f)
                    // Inner edge of the corner: from (18, 9) left to (15, 9), round a radius-2
                    // corner and up to (13, 4), outlining the flap.
                    verticalLineTo(9.0f)
                    horizontalLineTo(15.0f)
                    curveTo(13.8954f, 9.0f, 13.0f, 8.10457f, 13.0f, 7.0f)
                    verticalLineTo(4.00122f)
                    horizontalLineTo(7.0f)
                    close()
                    // The second contour is a plus centred at (17, 19) with 2-unit arms and
                    // rounded ends, spanning x 13 to 21 and y 15 to 23. It lies in the open
                    // lower-right area and touches no part of the band, so the even-odd rule cuts
                    // no holes.
                    moveTo(17.0f, 15.0f)
                    curveTo(17.5523f, 15.0f, 18.0f, 15.4477f, 18.0f, 16.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.5523f, 18.0f, 21.0f, 18.4477f, 21.0f, 19.0f)
                    curveTo(21.0f, 19.5523f, 20.5523f, 20.0f, 20.0f, 20.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(22.0f)
                    curveTo(18.0f, 22.5523f, 17.5523f, 23.0f, 17.0f, 23.0f)
                    curveTo(16.4477f, 23.0f, 16.0f, 22.5523f, 16.0f, 22.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(14.0f)
                    curveTo(13.4477f, 20.0f, 13.0f, 19.5523f, 13.0f, 19.0f)
                    curveTo(13.0f, 18.4477f, 13.4477f, 18.0f, 14.0f, 18.0f)
                    horizontalLineTo(16.0f)
                    verticalLineTo(16.0f)
                    curveTo(16.0f, 15.4477f, 16.4477f, 15.0f, 17.0f, 15.0f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd,
            )
        }.build()
        // The field was assigned just above, so !! cannot throw.
        return documentPlusCache!!
    }

/**
 * Stays null until the getter's first call, and this file's getter is the only code that assigns
 * it.
 */
private var documentPlusCache: ImageVector? = null

/**
 * Design-time preview on a white background; the image is given no content description.
 */
@Preview(backgroundColor = 0xFFFFFF, showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(UnaIcons.x24.DocumentPlus, null)
    }
}
