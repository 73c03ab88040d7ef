/*
 * Defines a 24 dp icon on UnaIcons.x24 that draws a document outline with a round badge holding an
 * exclamation mark. The getter builds the ImageVector once and caches it in the file-private
 * _documentExclamation field, the same way DocumentDownload does. One black even-odd path carries
 * four subpaths: the page outline, the badge disc, and a dot and a bar that cut holes in the disc.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.DocumentExclamation: ImageVector
    get() {
        // After the first build the cached vector is returned, so the property never rebuilds once
        // the field is set.
        if (_documentExclamation != null) {
            return _documentExclamation!!
        }
        _documentExclamation = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentExclamation", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f
        ).apply {
            // Stroke is null, so only the fill matters. EvenOdd is what turns the dot and bar into
            // holes: they lie inside the disc, so points there are enclosed twice and left
            // unpainted.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This is the same page band as DocumentDownload, except that the bottom edge ends
                // at x 9 and the right side stops at y 10 with a rounded end near (19,11), so the
                // outline never touches the badge.
                moveTo(7.0f, 4.00122f)
                curveTo(6.44772f, 4.00122f, 6.0f, 4.44894f, 6.0f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(6.0f, 19.5535f, 6.44772f, 20.0012f, 7.0f, 20.0012f)
                horizontalLineTo(9.0f)
                curveTo(9.55228f, 20.0012f, 10.0f, 20.4489f, 10.0f, 21.0012f)
                curveTo(10.0f, 21.5535f, 9.55228f, 22.0012f, 9.0f, 22.0012f)
                horizontalLineTo(7.0f)
                curveTo(5.34315f, 22.0012f, 4.0f, 20.6581f, 4.0f, 19.0012f)
                verticalLineTo(5.00122f)
                curveTo(4.0f, 3.34437f, 5.34315f, 2.00122f, 7.0f, 2.00122f)
                horizontalLineTo(13.1717f)
                curveTo(13.9672f, 2.00122f, 14.7302f, 2.31719f, 15.2928f, 2.87964f)
                lineTo(19.1211f, 6.70699f)
                curveTo(19.6838f, 7.26962f, 20.0f, 8.03279f, 20.0f, 8.82857f)
                verticalLineTo(10.0f)
                curveTo(20.0f, 10.5523f, 19.5523f, 11.0f, 19.0f, 11.0f)
                curveTo(18.4477f, 11.0f, 18.0f, 10.5523f, 18.0f, 10.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                curveTo(13.8954f, 9.0f, 13.0f, 8.10457f, 13.0f, 7.0f)
                verticalLineTo(4.00122f)
                horizontalLineTo(7.0f)
                close()
                // The badge disc is centred at (17,18) with radius 6, spanning x 11 to 23 and y 12
                // to 24. It is built from four quarter-curves whose control points lie 3.3137 from
                // the ends, about 0.5523 of 6.
                moveTo(23.0f, 18.0f)
                curveTo(23.0f, 21.3137f, 20.3137f, 24.0f, 17.0f, 24.0f)
                curveTo(13.6863f, 24.0f, 11.0f, 21.3137f, 11.0f, 18.0f)
                curveTo(11.0f, 14.6863f, 13.6863f, 12.0f, 17.0f, 12.0f)
                curveTo(20.3137f, 12.0f, 23.0f, 14.6863f, 23.0f, 18.0f)
                close()
                // The dot is a circle of radius 1 centred at (17,21); its lowest point is 4 units
                // from the disc centre, well inside the radius of 6, so it becomes a hole.
                moveTo(18.0f, 21.0f)
                curveTo(18.0f, 21.5523f, 17.5523f, 22.0f, 17.0f, 22.0f)
                curveTo(16.4477f, 22.0f, 16.0f, 21.5523f, 16.0f, 21.0f)
                curveTo(16.0f, 20.4477f, 16.4477f, 20.0f, 17.0f, 20.0f)
                curveTo(17.5523f, 20.0f, 18.0f, 20.4477f, 18.0f, 21.0f)
                close()
                // The bar is 2 units wide, runs from y 14 to 19 with rounded ends of radius 1, and
                // also lies inside the disc, so it is cut out as a hole.
                moveTo(18.0f, 15.0f)
                curveTo(18.0f, 14.4477f, 17.5523f, 14.0f, 17.0f, 14.0f)
                curveTo(16.4477f, 14.0f, 16.0f, 14.4477f, 16.0f, 15.0f)
                verticalLineTo(18.0f)
                curveTo(16.0f, 18.5523f, 16.4477f, 19.0f, 17.0f, 19.0f)
                curveTo(17.5523f, 19.0f, 18.0f, 18.5523f, 18.0f, 18.0f)
                verticalLineTo(15.0f)
                close()
            }
        }.build()

        // This value is non-null because the field was assigned earlier in this same call.
        return _documentExclamation!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var _documentExclamation: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 { }
}
