/*
 * Builds the 24-unit Structure3 vector icon on the first read of UnaIcons.x24.Structure3. It
 * caches the result in a file-private field and returns that same instance afterward. One even-odd
 * black path draws three rings centred at (5, 6), (19, 12) and (5, 18), each with outer radius 4
 * and inner radius 2. A bracket-shaped connector joins the rings.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter below first fills it.
 */
private var _structure3: ImageVector? = null
public val UnaIcons.x24.Structure3: ImageVector
    get() {
        if (_structure3 != null) return _structure3!!

        _structure3 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Structure3",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd fill is required because the three radius-2 circles are separate subpaths
            // inside the outer contour, and this rule turns them into the rings' holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Hole of the top ring is a radius-2 circle made of four cubic arcs. Each control
                // point is offset 1.10457, which is 2 times the usual 0.5523 circle factor.
                moveTo(7.0f, 6.0f)
                curveTo(7.0f, 4.89543f, 6.10457f, 4.0f, 5.0f, 4.0f)
                curveTo(3.89543f, 4.0f, 3.0f, 4.89543f, 3.0f, 6.0f)
                curveTo(3.0f, 7.10457f, 3.89543f, 8.0f, 5.0f, 8.0f)
                curveTo(6.10457f, 8.0f, 7.0f, 7.10457f, 7.0f, 6.0f)
                close()
                // The contour starts where the radius-4 circle around (5, 6) crosses y = 7. With
                // dx 3.874 and dy 1, the squared distance is 15.008 + 1, which is about 16, so the
                // arm meets the ring edge without a gap.
                moveTo(8.87398f, 7.0f)
                curveTo(8.42994f, 8.72523f, 6.86384f, 10.0f, 5.0f, 10.0f)
                curveTo(2.79086f, 10.0f, 1.0f, 8.20914f, 1.0f, 6.0f)
                curveTo(1.0f, 3.79086f, 2.79086f, 2.0f, 5.0f, 2.0f)
                curveTo(6.86384f, 2.0f, 8.42994f, 3.27477f, 8.87398f, 5.0f)
                // The arm runs from the top ring into a vertical bar at x 11..13. It then goes
                // right along y 11..13 to x 15.126, which is 19 minus 3.874, the same crossing on
                // the right ring.
                lineTo(12.0f, 5.0f)
                curveTo(12.5523f, 5.0f, 13.0f, 5.44772f, 13.0f, 6.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(15.126f)
                curveTo(15.5701f, 9.27477f, 17.1362f, 8.0f, 19.0f, 8.0f)
                curveTo(21.2091f, 8.0f, 23.0f, 9.79086f, 23.0f, 12.0f)
                curveTo(23.0f, 14.2091f, 21.2091f, 16.0f, 19.0f, 16.0f)
                curveTo(17.1362f, 16.0f, 15.5701f, 14.7252f, 15.126f, 13.0f)
                horizontalLineTo(13.0f)
                lineTo(13.0f, 18.0f)
                curveTo(13.0f, 18.5523f, 12.5523f, 19.0f, 12.0f, 19.0f)
                // The lower arm at y 17..19 meets the bottom ring at x 8.874, mirroring the top
                // arm.
                horizontalLineTo(8.87398f)
                curveTo(8.42994f, 20.7252f, 6.86384f, 22.0f, 5.0f, 22.0f)
                curveTo(2.79086f, 22.0f, 1.0f, 20.2091f, 1.0f, 18.0f)
                curveTo(1.0f, 15.7909f, 2.79086f, 14.0f, 5.0f, 14.0f)
                curveTo(6.86384f, 14.0f, 8.42994f, 15.2748f, 8.87398f, 17.0f)
                horizontalLineTo(11.0f)
                lineTo(11.0f, 12.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(8.87398f)
                close()
                // Hole of the right ring, radius 2 around (19, 12).
                moveTo(21.0f, 12.0f)
                curveTo(21.0f, 10.8954f, 20.1046f, 10.0f, 19.0f, 10.0f)
                curveTo(17.8954f, 10.0f, 17.0f, 10.8954f, 17.0f, 12.0f)
                curveTo(17.0f, 13.1046f, 17.8954f, 14.0f, 19.0f, 14.0f)
                curveTo(20.1046f, 14.0f, 21.0f, 13.1046f, 21.0f, 12.0f)
                close()
                // Hole of the bottom ring, radius 2 around (5, 18).
                moveTo(5.0f, 16.0f)
                curveTo(6.10457f, 16.0f, 7.0f, 16.8954f, 7.0f, 18.0f)
                curveTo(7.0f, 19.1046f, 6.10457f, 20.0f, 5.0f, 20.0f)
                curveTo(3.89543f, 20.0f, 3.0f, 19.1046f, 3.0f, 18.0f)
                curveTo(3.0f, 16.8954f, 3.89543f, 16.0f, 5.0f, 16.0f)
                close()
            }
        }.build()

        return _structure3!!
    }

/**
 * Draws the icon inside UnaThemeV2 with no content description.
 */
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.Structure3, contentDescription = null)
    }
}
