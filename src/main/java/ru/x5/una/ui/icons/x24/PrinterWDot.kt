/*
 * Builds a printer icon with a circular badge near its top-right corner as a Compose ImageVector,
 * exposed as an extension property on UnaIcons.x24. The getter builds the vector on the first
 * read, stores it in a file-private field and returns that same instance on later reads. The icon
 * is made of two filled paths: a black even-odd printer outline and a separately colored circle
 * painted over it. A preview composable shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Only the first read builds the paths; every later read returns the cached vector.
 */
public val UnaIcons.x24.PrinterWDot: ImageVector
    get() {
        if (_printerWDot != null) {
            return _printerWDot!!
        }
        // The default size and the viewport are both 25, so one path unit equals one dp at the
        // default size, and other sizes scale the coordinates proportionally.
        _printerWDot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterWDot",
            defaultWidth = 25.dp,
            defaultHeight = 25.dp,
            viewportWidth = 25f,
            viewportHeight = 25f
        ).apply {
            // Even-odd fill makes the later closed subpaths cut holes through the outer body
            // instead of adding more black on top of it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at x 19 below the circle, and the curves ending at (17, 8.47)
                // and (15.34, 2) bend the body's top edge around the circle, so the two shapes
                // stay apart.
                moveTo(19f, 9.65859f)
                curveTo(18.254799f, 9.3951798f, 17.577101f, 8.98873f, 17.0f, 8.47221f)
                verticalLineTo(10.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(15.0f)
                curveTo(15.0f, 3.2987299f, 15.120299f, 2.62556f, 15.3414f, 2.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 2.0f, 5.0f, 2.44772f, 5.0f, 3.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 10.0f, 1.0f, 10.8954f, 1.0f, 12.0f)
                verticalLineTo(19.0f)
                curveTo(1.0f, 20.1046f, 1.89543f, 21.0f, 3.0f, 21.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(23.0f)
                curveTo(5.0f, 23.5523f, 5.44772f, 24.0f, 6.0f, 24.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 24.0f, 19.0f, 23.5523f, 19.0f, 23.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 21.0f, 23.0f, 20.1046f, 23.0f, 19.0f)
                verticalLineTo(12.0f)
                curveTo(23.0f, 10.8954f, 22.1046f, 10.0f, 21.0f, 10.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.65859f)
                close()
                // Under even-odd this subpath becomes a hole in the body. Its bottom edge runs
                // along y 15 and rounds out to x 4 and x 20, which leaves a black band below it.
                moveTo(3.0f, 12.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(17.0f)
                curveTo(19.5523f, 17.0f, 20.0f, 16.5523f, 20.0f, 16.0f)
                curveTo(20.0f, 15.4477f, 19.5523f, 15.0f, 19.0f, 15.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 15.0f, 4.0f, 15.4477f, 4.0f, 16.0f)
                curveTo(4.0f, 16.5523f, 4.44772f, 17.0f, 5.0f, 17.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(12.0f)
                close()
                // This subpath traces the 10 by 5 sheet from (7, 17) to (17, 22) and becomes
                // another hole. The two vertical steps to y 20 and then y 22 trace one straight
                // edge.
                moveTo(17.0f, 17.0f)
                verticalLineTo(20.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(20.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(17.0f)
                close()
            }
            // The nonzero default fill is enough for a single circle. This path is drawn after the
            // body, so it paints on top wherever the two overlap.
            path(
                fill = SolidColor(Color(0xFFE6341C)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(21f, 4.0f)
                // This moves from (21, 4) to (17, 4), the left edge of a circle with centre (21,
                // 4) and radius 4.
                moveToRelative(-4.0f, 0.0f)
                // The circle is drawn as two half-arcs, +8 to (25, 4) and then −8 back. A single
                // arc whose start and end points are the same would draw nothing.
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
                close()
            }
        }.build()
        // The field cannot be null here because it was assigned just above.
        return _printerWDot!!
    }

/**
 * This cache is shared by every read of PrinterWDot and stays null until the first read.
 */
private var _printerWDot: ImageVector? = null

/**
 * This runs only in the design-time preview. Because contentDescription is null, the preview has
 * no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.PrinterWDot, contentDescription = null
        )
    }
}
