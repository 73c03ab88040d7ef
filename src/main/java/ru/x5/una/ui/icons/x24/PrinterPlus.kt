/*
 * Defines a 24 dp printer-with-plus icon as an extension property on UnaIcons.x24 and builds its
 * vector lazily. A read returns the cached ImageVector if one exists; otherwise it builds one
 * black, even-odd-filled path of three closed contours on a 24 by 24 viewport, stores it in the
 * file-private cache and returns it. A preview composable shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector after the first read of PrinterPlus; it is null until then, and nothing
 * in this file resets it.
 */
private var printerPlusCache: ImageVector? = null
public val UnaIcons.x24.PrinterPlus: ImageVector
    get() {
        // Later reads return the stored instance instead of rebuilding the path.
        printerPlusCache?.let { return it }
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterPlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd matters here: the third contour lies inside the area enclosed by the second,
            // so it is cut out as a hole rather than filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Иконка: принтер с плюсом
                moveTo(5f, 11f)
                // The first contour is the plus sign centred at (5, 6). It has a horizontal bar
                // from x 0 to 10 and a vertical bar from y 1 to 11, each 2 units thick, with the
                // curveTo pairs drawing half-circle ends.
                curveTo(4.44772f, 11f, 4f, 10.5523f, 4f, 10f)
                verticalLineTo(7f)
                horizontalLineTo(1f)
                curveTo(0.447715f, 7f, 0f, 6.55228f, 0f, 6f)
                curveTo(0f, 5.44772f, 0.447715f, 5f, 1f, 5f)
                horizontalLineTo(4f)
                verticalLineTo(2f)
                curveTo(4f, 1.44771f, 4.44772f, 1f, 5f, 1f)
                curveTo(5.55229f, 1f, 6f, 1.44771f, 6f, 2f)
                verticalLineTo(5f)
                horizontalLineTo(9f)
                curveTo(9.55229f, 5f, 10f, 5.44772f, 10f, 6f)
                curveTo(10f, 6.55228f, 9.55229f, 7f, 9f, 7f)
                horizontalLineTo(6f)
                verticalLineTo(10f)
                curveTo(6f, 10.5523f, 5.55228f, 11f, 5f, 11f)
                close()
                // The second contour traces the printer as one loop. It covers the top sheet from
                // (9.5, 1) to (19, 9), the body from y 9 to 20, the slot edge along y 14 to 16 and
                // the output tray down to y 23.
                moveTo(9.5f, 1f)
                curveTo(8.94772f, 1f, 8.5f, 1.44772f, 8.5f, 2f)
                curveTo(8.5f, 2.55228f, 8.94772f, 3f, 9.5f, 3f)
                horizontalLineTo(17f)
                verticalLineTo(9f)
                horizontalLineTo(10f)
                curveTo(9.44772f, 9f, 9f, 9.44772f, 9f, 10f)
                curveTo(9f, 10.5523f, 9.44772f, 11f, 10f, 11f)
                horizontalLineTo(18f)
                horizontalLineTo(21f)
                verticalLineTo(18f)
                horizontalLineTo(19f)
                verticalLineTo(16f)
                curveTo(19.5523f, 16f, 20f, 15.5523f, 20f, 15f)
                curveTo(20f, 14.4477f, 19.5523f, 14f, 19f, 14f)
                horizontalLineTo(18f)
                horizontalLineTo(6f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 14f, 4f, 14.4477f, 4f, 15f)
                curveTo(4f, 15.5523f, 4.44772f, 16f, 5f, 16f)
                verticalLineTo(18f)
                horizontalLineTo(3f)
                // The left wall stops at y 12.5 with a rounded end, leaving a gap so the plus
                // sign, which reaches y 11, stays clear of the body.
                verticalLineTo(12.5f)
                curveTo(3f, 11.9477f, 2.55228f, 11.5f, 2f, 11.5f)
                curveTo(1.44772f, 11.5f, 1f, 11.9477f, 1f, 12.5f)
                verticalLineTo(18f)
                curveTo(1f, 19.1046f, 1.89543f, 20f, 3f, 20f)
                horizontalLineTo(5f)
                verticalLineTo(22f)
                curveTo(5f, 22.5523f, 5.44772f, 23f, 6f, 23f)
                horizontalLineTo(18f)
                curveTo(18.5523f, 23f, 19f, 22.5523f, 19f, 22f)
                verticalLineTo(20f)
                horizontalLineTo(21f)
                curveTo(22.1046f, 20f, 23f, 19.1046f, 23f, 18f)
                verticalLineTo(11f)
                curveTo(23f, 9.89543f, 22.1046f, 9f, 21f, 9f)
                horizontalLineTo(19f)
                verticalLineTo(2f)
                curveTo(19f, 1.44772f, 18.5523f, 1f, 18f, 1f)
                horizontalLineTo(9.5f)
                close()
                // The third contour is the rectangle from x 7 to 17 and y 16 to 21. Under even-odd
                // fill it leaves a 2-unit frame of the tray around an empty sheet.
                moveTo(17f, 16f)
                verticalLineTo(19f)
                verticalLineTo(21f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                verticalLineTo(16f)
                horizontalLineTo(17f)
                close()
            }
        }.build().also { printerPlusCache = it }
    }

/**
 * This is a design-time preview only; the null contentDescription marks the icon as decorative for
 * accessibility services.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PrinterPlus, contentDescription = null)
    }
}
