/*
 * Lazily builds the 24 by 24 Structure3 icon as a cached ImageVector, in the same way as the other
 * icons in this package. Its one black even-odd path draws three rings, centred (5,6), (19,12) and
 * (5,18), each with outer radius 4 and inner radius 2. A 2-wide bracket links them.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _structure3: ImageVector? = null

public val UnaIcons.x24.Structure3: ImageVector
    get() {
        if (_structure3 != null) {
            return _structure3!!
        }
        _structure3 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Structure3", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Each radius-2 circle lies inside a ring of the outline, so under EvenOdd it becomes
            // a hole. This works even though the top hole is drawn before its outline.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // Control offsets of 1.10457 equal 2 × 0.55228, giving four quarter arcs of radius
                // 2.
                moveTo(7.0f, 6.0f)
                curveTo(7.0f, 4.89543f, 6.10457f, 4.0f, 5.0f, 4.0f)
                curveTo(3.89543f, 4.0f, 3.0f, 4.89543f, 3.0f, 6.0f)
                curveTo(3.0f, 7.10457f, 3.89543f, 8.0f, 5.0f, 8.0f)
                curveTo(6.10457f, 8.0f, 7.0f, 7.10457f, 7.0f, 6.0f)
                close()
                // At x 8.87398 the radius-4 circle around (5,6) meets y = 5 and y = 7, since
                // 3.874² + 1² ≈ 16; the bracket's top arm starts there.
                moveTo(8.87398f, 7.0f)
                curveTo(8.42994f, 8.72523f, 6.86384f, 10.0f, 5.0f, 10.0f)
                curveTo(2.79086f, 10.0f, 1.0f, 8.20914f, 1.0f, 6.0f)
                curveTo(1.0f, 3.79086f, 2.79086f, 2.0f, 5.0f, 2.0f)
                curveTo(6.86384f, 2.0f, 8.42994f, 3.27477f, 8.87398f, 5.0f)
                // The top arm, y 5..7, turns down through a radius-1 corner into the upright bar x
                // 11..13.
                lineTo(12.0f, 5.0f)
                curveTo(12.5523f, 5.0f, 13.0f, 5.44772f, 13.0f, 6.0f)
                verticalLineTo(11.0f)
                // The middle arm meets the ring around (19,12) at x 15.126, which is 19 − 3.874.
                horizontalLineTo(15.126f)
                curveTo(15.5701f, 9.27477f, 17.1362f, 8.0f, 19.0f, 8.0f)
                curveTo(21.2091f, 8.0f, 23.0f, 9.79086f, 23.0f, 12.0f)
                curveTo(23.0f, 14.2091f, 21.2091f, 16.0f, 19.0f, 16.0f)
                curveTo(17.1362f, 16.0f, 15.5701f, 14.7252f, 15.126f, 13.0f)
                horizontalLineTo(13.0f)
                lineTo(13.0f, 18.0f)
                curveTo(13.0f, 18.5523f, 12.5523f, 19.0f, 12.0f, 19.0f)
                // The bottom arm, y 17..19, joins the ring around (5,18) at the same x.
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
                // Hole of the middle ring.
                moveTo(21.0f, 12.0f)
                curveTo(21.0f, 10.8954f, 20.1046f, 10.0f, 19.0f, 10.0f)
                curveTo(17.8954f, 10.0f, 17.0f, 10.8954f, 17.0f, 12.0f)
                curveTo(17.0f, 13.1046f, 17.8954f, 14.0f, 19.0f, 14.0f)
                curveTo(20.1046f, 14.0f, 21.0f, 13.1046f, 21.0f, 12.0f)
                close()
                // Hole of the bottom ring, traced from its top point.
                moveTo(5.0f, 16.0f)
                curveTo(6.10457f, 16.0f, 7.0f, 16.8954f, 7.0f, 18.0f)
                curveTo(7.0f, 19.1046f, 6.10457f, 20.0f, 5.0f, 20.0f)
                curveTo(3.89543f, 20.0f, 3.0f, 19.1046f, 3.0f, 18.0f)
                curveTo(3.0f, 16.8954f, 3.89543f, 16.0f, 5.0f, 16.0f)
                close()
            }
        }
            .build()
        return _structure3!!
    }
