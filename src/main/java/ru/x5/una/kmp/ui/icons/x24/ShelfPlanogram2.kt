/*
 * Builds a 24×24 vector image on first read and caches it in a file-private field, so later reads
 * of x24.ShelfPlanogram2 return the same instance. It is one black even-odd path with three
 * subpaths. The first is a downward arrow above the left side. The second is an outer outline with
 * two posts, a shelf band at y 9–11 and a box resting on it. The third lies inside that outline
 * and cuts out a window. That window leaves a lower band at y 17–19 and three blocks standing on
 * it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons.x24

/**
 * Stays null until the first read and holds the built image after that.
 */
private var _shelfPlanogram2: ImageVector? = null

public val x24.ShelfPlanogram2: ImageVector
    get() {
        // The !! is required because a top-level var cannot be smart-cast after the null check.
        if (_shelfPlanogram2 != null) return _shelfPlanogram2!!

        // One viewport unit is 1dp at the default size.
        _shelfPlanogram2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShelfPlanogram2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so only the fill draws. The even-odd rule turns the third subpath
            // into a hole inside the second.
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
                // The arrow starts at the right end of its head. The two 45° arms meet at a
                // rounded tip near (8, 8.1), and the shaft runs between x = 7 and x = 9.
                moveTo(11.2071f, 5.20711f)
                lineTo(8.70711f, 7.70711f)
                curveTo(8.31658f, 8.09763f, 7.68342f, 8.09763f, 7.29289f, 7.70711f)
                lineTo(4.79289f, 5.20711f)
                curveTo(4.40237f, 4.81658f, 4.40237f, 4.18342f, 4.79289f, 3.79289f)
                curveTo(5.18342f, 3.40237f, 5.81658f, 3.40237f, 6.20711f, 3.79289f)
                lineTo(7.0f, 4.58579f)
                verticalLineTo(1.0f)
                // This radius-1 rounded cap tops the shaft; its highest point touches the top edge
                // of the viewport at y = 0. Corner control offsets of 0.5523 are the Bezier
                // quarter-circle constant for radius 1.
                curveTo(7.0f, 0.447715f, 7.44772f, 0.0f, 8.0f, 0.0f)
                curveTo(8.55228f, 0.0f, 9.0f, 0.447715f, 9.0f, 1.0f)
                verticalLineTo(4.58579f)
                lineTo(9.79289f, 3.79289f)
                curveTo(10.1834f, 3.40237f, 10.8166f, 3.40237f, 11.2071f, 3.79289f)
                curveTo(11.5976f, 4.18342f, 11.5976f, 4.81658f, 11.2071f, 5.20711f)
                close()
                // The outline goes anticlockwise from the top of the right post, which spans x
                // 20–22. It passes the box at x 13–19 between y 3 and 9 and the left post at x 2–4
                // from y 6. It comes back along y = 19 and closes up the right post.
                moveTo(22.0f, 3.00004f)
                curveTo(22.0f, 2.44776f, 21.5523f, 2.00004f, 21.0f, 2.00004f)
                curveTo(20.4477f, 2.00004f, 20.0f, 2.44776f, 20.0f, 3.00004f)
                verticalLineTo(9.0f)
                lineTo(19.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(19.0f, 3.44771f, 18.5523f, 3.0f, 18.0f, 3.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 3.0f, 13.0f, 3.44771f, 13.0f, 4.0f)
                verticalLineTo(9.0f)
                lineTo(4.0f, 9.0f)
                lineTo(4.0f, 7.0f)
                curveTo(4.0f, 6.44771f, 3.55228f, 6.0f, 3.0f, 6.0f)
                curveTo(2.44772f, 6.0f, 2.0f, 6.44771f, 2.0f, 7.0f)
                verticalLineTo(21.0f)
                curveTo(2.0f, 21.5522f, 2.44772f, 22.0f, 3.0f, 22.0f)
                curveTo(3.55228f, 22.0f, 4.0f, 21.5522f, 4.0f, 21.0f)
                lineTo(4.0f, 19.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(21.0f)
                curveTo(20.0f, 21.5523f, 20.4477f, 22.0f, 21.0f, 22.0f)
                curveTo(21.5523f, 22.0f, 22.0f, 21.5523f, 22.0f, 21.0f)
                verticalLineTo(3.00004f)
                close()
                // This cut-out is the rectangle x 4–20, y 11–17, minus three round-topped blocks
                // at x 5–9, 10–14 and 15–19 from y 13 to 17. Those blocks stay filled and stand on
                // the band below y 17.
                moveTo(5.0f, 14.0f)
                verticalLineTo(17.0f)
                lineTo(4.0f, 17.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.0f)
                lineTo(19.0f, 17.0f)
                verticalLineTo(14.0f)
                curveTo(19.0f, 13.4477f, 18.5523f, 13.0f, 18.0f, 13.0f)
                horizontalLineTo(16.0f)
                curveTo(15.4477f, 13.0f, 15.0f, 13.4477f, 15.0f, 14.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(14.0f)
                curveTo(14.0f, 13.4477f, 13.5523f, 13.0f, 13.0f, 13.0f)
                horizontalLineTo(11.0f)
                curveTo(10.4477f, 13.0f, 10.0f, 13.4477f, 10.0f, 14.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(14.0f)
                curveTo(9.0f, 13.4477f, 8.55228f, 13.0f, 8.0f, 13.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 13.0f, 5.0f, 13.4477f, 5.0f, 14.0f)
                close()
            }
        }.build()

        // Always non-null here, because the builder result was just assigned.
        return _shelfPlanogram2!!
    }
