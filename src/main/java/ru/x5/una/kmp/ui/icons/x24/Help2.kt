/*
 * Defines a 24 dp Help2 icon on UnaIcons.x24. It is built lazily into a private file-level
 * ImageVector that the getter fills on first read and returns on later reads. The drawing is one
 * black even-odd path of six closed contours centred on (12, 12): a disc of radius 10, a hole of
 * radius 4, and four ring segments between radii of about 6 and 8 that even-odd filling turns into
 * cut-outs.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Help2: ImageVector
    get() {
        // A non-null cache short-circuits the builder, so repeat reads return the same vector
        // instead of parsing the path again.
        if (_help2 != null) {
            return _help2!!
        }
        _help2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Help2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so only the fill paints. With EvenOdd, a point is filled when it
            // lies inside an odd number of the contours below. A point at radius 7 inside a
            // segment is inside the disc and the segment, two contours, so it stays empty; one at
            // radius 9 is inside only the disc and is painted.
            path(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First of four ring segments, one per quadrant, each bounded by an outer arc of
                // radius 8 and an inner arc of radius 6 joined by two straight ends; this one
                // spans the left side from (4.29, 9.858) to (6.395, 17.708).
                moveTo(4.28999f, 9.85798f)
                curveTo(4.101f, 10.5397f, 4.0f, 11.2581f, 4.0f, 12.0f)
                curveTo(4.0f, 14.2354f, 4.91685f, 16.2567f, 6.39501f, 17.7083f)
                lineTo(7.43951f, 15.8991f)
                curveTo(6.54204f, 14.8504f, 6.0f, 13.4885f, 6.0f, 12.0f)
                curveTo(6.0f, 11.6253f, 6.03434f, 11.2587f, 6.10005f, 10.903f)
                lineTo(4.28999f, 9.85798f)
                close()
                moveTo(6.29182f, 6.39494f)
                lineTo(8.10095f, 7.43944f)
                curveTo(9.14964f, 6.54201f, 10.5115f, 6.0f, 12.0f, 6.0f)
                curveTo(12.3747f, 6.0f, 12.7413f, 6.03434f, 13.097f, 6.10006f)
                lineTo(14.142f, 4.29f)
                curveTo(13.4603f, 4.101f, 12.7419f, 4.0f, 12.0f, 4.0f)
                curveTo(9.76464f, 4.0f, 7.7434f, 4.91682f, 6.29182f, 6.39494f)
                close()
                moveTo(17.6051f, 6.29184f)
                lineTo(16.5606f, 8.10097f)
                curveTo(17.458f, 9.14966f, 18.0f, 10.5115f, 18.0f, 12.0f)
                curveTo(18.0f, 12.3746f, 17.9657f, 12.7413f, 17.9f, 13.0969f)
                lineTo(19.71f, 14.1419f)
                curveTo(19.899f, 13.4602f, 20.0f, 12.7419f, 20.0f, 12.0f)
                curveTo(20.0f, 9.76465f, 19.0832f, 7.74342f, 17.6051f, 6.29184f)
                close()
                moveTo(17.7082f, 17.605f)
                lineTo(15.8991f, 16.5605f)
                curveTo(14.8504f, 17.458f, 13.4885f, 18.0f, 12.0f, 18.0f)
                curveTo(11.6254f, 18.0f, 11.2587f, 17.9657f, 10.9031f, 17.9f)
                lineTo(9.85808f, 19.71f)
                curveTo(10.5398f, 19.899f, 11.2581f, 20.0f, 12.0f, 20.0f)
                curveTo(14.2354f, 20.0f, 16.2566f, 19.0832f, 17.7082f, 17.605f)
                close()
                // Outer disc of radius 10, drawn as four quarter-circle curves through (12, 2),
                // (22, 12), (12, 22) and back to (2, 12).
                moveTo(2.0f, 12.0f)
                curveTo(2.0f, 6.47715f, 6.47715f, 2.0f, 12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.47715f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.47715f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                close()
                // Inner circle of radius 4: a point inside it is also inside the disc, giving two
                // crossings, so the centre is left open.
                moveTo(12.0f, 8.0f)
                curveTo(9.79086f, 8.0f, 8.0f, 9.79086f, 8.0f, 12.0f)
                curveTo(8.0f, 14.2091f, 9.79086f, 16.0f, 12.0f, 16.0f)
                curveTo(14.2091f, 16.0f, 16.0f, 14.2091f, 16.0f, 12.0f)
                curveTo(16.0f, 9.79086f, 14.2091f, 8.0f, 12.0f, 8.0f)
                close()
            }
        }.build()
        return _help2!!
    }

private var _help2: ImageVector? = null
