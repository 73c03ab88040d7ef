/*
 * Builds the 24 by 24 document-with-check icon the first time the UnaIcons.x24.DocumentCheck
 * property is read, then returns that same ImageVector on later reads. The getter and the
 * file-private _documentCheck field work as a pair: the getter checks the field, fills it through
 * ImageVector.Builder when it is empty, then returns it. The drawing is one black path made of
 * three closed subpaths under even-odd fill. A preview composable shows the result inside
 * UnaThemeV2.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
val UnaIcons.x24.DocumentCheck: ImageVector
    get() {
        // Reuse the vector from an earlier read so later reads skip rebuilding the path.
        if (_documentCheck != null) {
            return _documentCheck!!
        }
        // Viewport units match the default dp size, so one path unit is 1 dp at 24.dp; drawn at
        // 48.dp, each unit would scale to 2 dp.
        _documentCheck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill-only path: stroke is null, so the stroke width, cap, join and miter values have
            // no visible effect. Image paints the fill black unless a colorFilter is supplied.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The page outline is one closed contour 2 units thick. It runs down the inner
                // edge from (7,4), makes a rounded end at x 9..10 along the bottom, runs back up
                // the outer edge at x=4, crosses the top, goes down the cut corner, makes a
                // rounded end at y 10..11 on the right, then turns in through the fold at (13..15,
                // 7..9).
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
                // The right side stops at y=11, one unit above the circle's top at y=12. The
                // bottom stops at x=10, one unit left of the circle's edge at x=11, so the badge
                // sits in a clear gap.
                verticalLineTo(10.0f)
                curveTo(20.0f, 10.5523f, 19.5523f, 11.0f, 19.0f, 11.0f)
                curveTo(18.4477f, 11.0f, 18.0f, 10.5523f, 18.0f, 10.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                curveTo(13.8954f, 9.0f, 13.0f, 8.10457f, 13.0f, 7.0f)
                verticalLineTo(4.00122f)
                horizontalLineTo(7.0f)
                close()
                // Badge circle centred at (17,18) with radius 6, built from four quarter-arc
                // cubics; 3.3137 is about 0.5523 × 6, the usual cubic factor for a circle.
                moveTo(17.0f, 24.0f)
                curveTo(20.3137f, 24.0f, 23.0f, 21.3137f, 23.0f, 18.0f)
                curveTo(23.0f, 14.6863f, 20.3137f, 12.0f, 17.0f, 12.0f)
                curveTo(13.6863f, 12.0f, 11.0f, 14.6863f, 11.0f, 18.0f)
                curveTo(11.0f, 21.3137f, 13.6863f, 24.0f, 17.0f, 24.0f)
                close()
                // The check mark lies wholly inside the circle. Under EvenOdd, a point inside both
                // the circle and this contour counts two crossings, so the check is cut out of the
                // disc instead of painted over it.
                moveTo(19.848f, 16.53f)
                curveTo(20.1407f, 16.0617f, 19.9983f, 15.4447f, 19.53f, 15.152f)
                curveTo(19.0617f, 14.8593f, 18.4447f, 15.0017f, 18.152f, 15.47f)
                lineTo(16.3182f, 18.404f)
                lineTo(15.7071f, 17.7929f)
                curveTo(15.3166f, 17.4024f, 14.6834f, 17.4024f, 14.2929f, 17.7929f)
                curveTo(13.9024f, 18.1834f, 13.9024f, 18.8166f, 14.2929f, 19.2071f)
                lineTo(15.7929f, 20.7071f)
                curveTo(16.0084f, 20.9226f, 16.3104f, 21.0281f, 16.6132f, 20.9936f)
                curveTo(16.9159f, 20.9591f, 17.1865f, 20.7884f, 17.348f, 20.53f)
                lineTo(19.848f, 16.53f)
                close()
            }
        }.build()

        // Non-null here because the field was assigned just above.
        return _documentCheck!!
    }

/**
 * Cache read and filled by the getter; it stays null until the first read.
 */
private var _documentCheck: ImageVector? = null

/**
 * Design-time preview only; contentDescription is null, so the image carries no accessibility
 * label.
 */
@Preview
@Composable
private fun IconPreview() = UnaThemeV2 {
    Image(imageVector = UnaIcons.x24.DocumentCheck, contentDescription = null)
}
