/*
 * Supplies a 24 dp icon as an extension property on UnaIcons.x24 that is built once and then
 * served from a private file-level cache. On a cache miss the getter runs ImageVector.Builder with
 * a 24 by 24 viewport, adds one black, even-odd filled path made of seven closed subpaths, and
 * stores the result before returning it.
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

val UnaIcons.x24.SortingAlphabetZa: ImageVector
    get() {
        // A non-null cache means the vector is already built, so every later read gets the same
        // instance without re-running the path commands.
        if (_sortingAlphabetZa != null) {
            return _sortingAlphabetZa!!
        }
        _sortingAlphabetZa = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingAlphabetZa",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under the even-odd rule, an area covered by two subpaths stays unfilled, which turns
            // the small triangle below into a hole in the larger peaked outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Zigzag outline with rounded ends: a top bar at y 3.25 to 4.75 and a bottom bar
                // at y 9.25 to 10.75, joined by two parallel diagonals.
                moveTo(4.50006f, 3.24999f)
                curveTo(4.08584f, 3.24999f, 3.75006f, 3.58578f, 3.75006f, 3.99999f)
                curveTo(3.75006f, 4.41421f, 4.08584f, 4.74999f, 4.50006f, 4.74999f)
                horizontalLineTo(8.08184f)
                lineTo(3.55526f, 8.92846f)
                curveTo(2.85292f, 9.57678f, 3.31165f, 10.75f, 4.26746f, 10.75f)
                horizontalLineTo(10.0003f)
                curveTo(10.4145f, 10.75f, 10.7503f, 10.4142f, 10.7503f, 9.99999f)
                curveTo(10.7503f, 9.58578f, 10.4145f, 9.24999f, 10.0003f, 9.24999f)
                horizontalLineTo(5.41839f)
                lineTo(9.94497f, 5.07153f)
                curveTo(10.6473f, 4.42321f, 10.1886f, 3.24999f, 9.23277f, 3.24999f)
                horizontalLineTo(4.50006f)
                close()
                // Four non-overlapping bars, each running from x 13 to 21 and 2 units tall with
                // rounded ends of radius 1, centred at y 4.5, 9.5, 19.5 and 14.5, so their drawing
                // order does not affect the fill.
                moveTo(13.0f, 4.5f)
                curveTo(13.0f, 3.94772f, 13.4477f, 3.5f, 14.0f, 3.5f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 3.5f, 21.0f, 3.94772f, 21.0f, 4.5f)
                curveTo(21.0f, 5.05228f, 20.5523f, 5.5f, 20.0f, 5.5f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 5.5f, 13.0f, 5.05228f, 13.0f, 4.5f)
                close()
                moveTo(14.0f, 8.5f)
                curveTo(13.4477f, 8.5f, 13.0f, 8.94772f, 13.0f, 9.5f)
                curveTo(13.0f, 10.0523f, 13.4477f, 10.5f, 14.0f, 10.5f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 10.5f, 21.0f, 10.0523f, 21.0f, 9.5f)
                curveTo(21.0f, 8.94772f, 20.5523f, 8.5f, 20.0f, 8.5f)
                horizontalLineTo(14.0f)
                close()
                moveTo(14.0f, 18.5f)
                curveTo(13.4477f, 18.5f, 13.0f, 18.9477f, 13.0f, 19.5f)
                curveTo(13.0f, 20.0523f, 13.4477f, 20.5f, 14.0f, 20.5f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 20.5f, 21.0f, 20.0523f, 21.0f, 19.5f)
                curveTo(21.0f, 18.9477f, 20.5523f, 18.5f, 20.0f, 18.5f)
                horizontalLineTo(14.0f)
                close()
                moveTo(14.0f, 13.5f)
                curveTo(13.4477f, 13.5f, 13.0f, 13.9477f, 13.0f, 14.5f)
                curveTo(13.0f, 15.0523f, 13.4477f, 15.5f, 14.0f, 15.5f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 15.5f, 21.0f, 15.0523f, 21.0f, 14.5f)
                curveTo(21.0f, 13.9477f, 20.5523f, 13.5f, 20.0f, 13.5f)
                horizontalLineTo(14.0f)
                close()
                // Small triangle with its apex at y 14.52 and its base at y 17.6, lying inside the
                // next outline; with the even-odd rule it is cut out.
                moveTo(8.23098f, 17.6f)
                lineTo(7.00027f, 14.5231f)
                lineTo(5.76954f, 17.6f)
                lineTo(8.23098f, 17.6f)
                close()
                // Two legs with rounded feet near y 20.7 meet at an apex near y 12.6, and the
                // closing line at y 19.1 forms the crossbar under the hole.
                moveTo(8.83098f, 19.0999f)
                lineTo(9.30391f, 20.2823f)
                curveTo(9.45774f, 20.6669f, 9.89422f, 20.8539f, 10.2788f, 20.7001f)
                curveTo(10.6634f, 20.5463f, 10.8505f, 20.1098f, 10.6966f, 19.7252f)
                lineTo(8.16086f, 13.3857f)
                curveTo(7.74179f, 12.3381f, 6.25874f, 12.3381f, 5.83967f, 13.3857f)
                lineTo(3.30391f, 19.7252f)
                curveTo(3.15007f, 20.1098f, 3.33714f, 20.5463f, 3.72172f, 20.7001f)
                curveTo(4.10631f, 20.8539f, 4.54279f, 20.6669f, 4.69662f, 20.2823f)
                lineTo(5.16955f, 19.1f)
                lineTo(8.83098f, 19.0999f)
                close()
            }
        }.build()
        // A top-level var is not smart-cast, so the !! is required here, even though the cache was
        // assigned just above.
        return _sortingAlphabetZa!!
    }

/**
 * Starts null and is written once, by the first read of the getter.
 */
private var _sortingAlphabetZa: ImageVector? = null
