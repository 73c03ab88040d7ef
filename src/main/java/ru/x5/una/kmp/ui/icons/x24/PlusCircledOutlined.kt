/*
 * Lazily builds and caches a 24 dp icon showing a plus inside a circular ring. The getter returns
 * the stored instance if there is one; otherwise it builds a single path and keeps the result.
 * That path has three closed subpaths: an inner circle, an outer circle and the plus. The even-odd
 * fill rule is what turns these overlapping outlines into a hollow ring with a solid plus, so the
 * order of the subpaths does not matter, but the fill type does.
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

@Suppress("UnusedReceiverParameter")
public val UnaIcons.x24.PlusCircledOutlined: ImageVector
    get() {
        if (_plusCircledOutlined != null) {
            // !! is required because a mutable top-level var cannot be smart-cast after the null
            // check.
            return _plusCircledOutlined!!
        }
        _plusCircledOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlusCircledOutlined",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // With even-odd filling, a point is painted only when an odd number of subpaths
            // enclose it. Switching to nonzero filling would depend on the winding direction of
            // each subpath instead.
            path(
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
                // Inner circle of radius 8 centred at (12, 12.0012), built from four cubic quarter
                // arcs. The control offset 4.4183 is about 0.5523 × 8.
                moveTo(12f, 20.0012f)
                curveTo(16.4183f, 20.0012f, 20f, 16.4195f, 20f, 12.0012f)
                curveTo(20f, 7.58294f, 16.4183f, 4.00122f, 12f, 4.00122f)
                curveTo(7.58172f, 4.00122f, 4f, 7.58294f, 4f, 12.0012f)
                curveTo(4f, 16.4195f, 7.58172f, 20.0012f, 12f, 20.0012f)
                close()
                // Outer circle of radius 10 around the same centre, with control offset 5.5228
                // (about 0.5523 × 10). For example, (12, 3) lies only inside this circle, giving a
                // count of one, so it is painted. The point (12, 6) lies inside both circles,
                // giving two, so it stays empty, which forms the 2-unit ring.
                moveTo(12f, 22.0012f)
                curveTo(17.5228f, 22.0012f, 22f, 17.5241f, 22f, 12.0012f)
                curveTo(22f, 6.47837f, 17.5228f, 2.00122f, 12f, 2.00122f)
                curveTo(6.47715f, 2.00122f, 2f, 6.47837f, 2f, 12.0012f)
                curveTo(2f, 17.5241f, 6.47715f, 22.0012f, 12f, 22.0012f)
                close()
                // Plus with 2-unit-wide arms spanning 7 to 17, with radius-1 rounded ends. Its
                // farthest point is 5 units from the centre, so it sits entirely inside both
                // circles. The centre (12, 12) is therefore enclosed three times and gets filled.
                moveTo(17f, 12f)
                curveTo(17f, 12.5523f, 16.5523f, 13f, 16f, 13f)
                horizontalLineTo(13f)
                verticalLineTo(16f)
                curveTo(13f, 16.5523f, 12.5523f, 17f, 12f, 17f)
                curveTo(11.4477f, 17f, 11f, 16.5523f, 11f, 16f)
                verticalLineTo(13f)
                horizontalLineTo(8f)
                curveTo(7.44771f, 13f, 7f, 12.5523f, 7f, 12f)
                curveTo(7f, 11.4477f, 7.44771f, 11f, 8f, 11f)
                horizontalLineTo(11f)
                verticalLineTo(8f)
                curveTo(11f, 7.44771f, 11.4477f, 7f, 12f, 7f)
                curveTo(12.5523f, 7f, 13f, 7.44771f, 13f, 8f)
                verticalLineTo(11f)
                horizontalLineTo(16f)
                curveTo(16.5523f, 11f, 17f, 11.4477f, 17f, 12f)
                close()
            }
        }.build()
        // Assigned just above, so the assertion cannot fail on this path.
        return _plusCircledOutlined!!
    }

/**
 * Cache for the built icon; null until PlusCircledOutlined is first read.
 */
private var _plusCircledOutlined: ImageVector? = null
