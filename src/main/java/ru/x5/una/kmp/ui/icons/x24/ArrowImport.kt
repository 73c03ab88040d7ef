/*
 * Defines a 24 dp icon of an arrow pointing down and left into a rounded square frame that is open
 * at its top-right corner, built lazily as a cached ImageVector. The getter builds the vector on a
 * read that finds the cache null and stores it in the file-private field for later reads. The
 * frame outline matches the export icon point for point, and only the arrow subpath differs.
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

/**
 * Null until the getter first builds the icon, then holds the built ImageVector that later reads
 * of ArrowImport return.
 */
private var _arrowImport: ImageVector? = null

val UnaIcons.x24.ArrowImport: ImageVector
    get() {
        // A non-null cache is returned at once, so the builder below runs only on a read that
        // finds the field empty.
        if (_arrowImport != null) {
            return _arrowImport!!
        }
        _arrowImport = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowImport",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // A single black-filled path with no stroke holds the frame and the arrow as separate
            // closed subpaths, and the 2-unit thickness comes from the coordinates.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The frame is traced first, with outer corners of radius 4 and inner corners of
                // radius 2, so its walls are 2 units thick.
                moveTo(7.0f, 5.0f)
                curveTo(5.89543f, 5.0f, 5.0f, 5.89543f, 5.0f, 7.0f)
                verticalLineTo(17.0f)
                curveTo(5.0f, 18.1046f, 5.89543f, 19.0f, 7.0f, 19.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 19.0f, 19.0f, 18.1046f, 19.0f, 17.0f)
                // The right wall ends at y = 13.1429 with a radius-1 round end centred at (20,
                // 13.1429).
                verticalLineTo(13.1429f)
                curveTo(19.0f, 12.5906f, 19.4477f, 12.1429f, 20.0f, 12.1429f)
                curveTo(20.5523f, 12.1429f, 21.0f, 12.5906f, 21.0f, 13.1429f)
                verticalLineTo(17.0f)
                curveTo(21.0f, 19.2091f, 19.2091f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 21.0f, 3.0f, 19.2091f, 3.0f, 17.0f)
                verticalLineTo(7.0f)
                curveTo(3.0f, 4.79086f, 4.79086f, 3.0f, 7.0f, 3.0f)
                horizontalLineTo(10.8571f)
                // The top wall ends at x = 10.8571 with a round end centred at (10.8571, 4), which
                // leaves the top-right gap open.
                curveTo(11.4094f, 3.0f, 11.8571f, 3.44772f, 11.8571f, 4.0f)
                curveTo(11.8571f, 4.55228f, 11.4094f, 5.0f, 10.8571f, 5.0f)
                horizontalLineTo(7.0f)
                close()
                // The arrow subpath starts at the rounded tail near (18, 6), where 18.7071 is 18 +
                // 1/√2, the edge of a 2-unit-wide diagonal shaft.
                moveTo(18.7071f, 5.29289f)
                curveTo(19.0976f, 5.68342f, 19.0976f, 6.31658f, 18.7071f, 6.70711f)
                // 12.4142 is 11 + √2, the point where the diagonal shaft's lower edge meets the
                // horizontal arm, which runs to a round end around (15, 14).
                lineTo(12.4142f, 13.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 13.0f, 16.0f, 13.4477f, 16.0f, 14.0f)
                curveTo(16.0f, 14.5523f, 15.5523f, 15.0f, 15.0f, 15.0f)
                horizontalLineTo(10.0f)
                // The arrowhead corner at (10, 14) is rounded with radius 1 before the vertical
                // arm rises to a round end around (10, 9).
                curveTo(9.44772f, 15.0f, 9.0f, 14.5523f, 9.0f, 14.0f)
                lineTo(9.0f, 9.0f)
                curveTo(9.0f, 8.44771f, 9.44772f, 8.0f, 10.0f, 8.0f)
                curveTo(10.5523f, 8.0f, 11.0f, 8.44771f, 11.0f, 9.0f)
                // 11.5858 is 13 − √2, where the vertical arm's inner edge meets the shaft's upper
                // edge on its way back to the tail.
                verticalLineTo(11.5858f)
                lineTo(17.2929f, 5.29289f)
                curveTo(17.6834f, 4.90237f, 18.3166f, 4.90237f, 18.7071f, 5.29289f)
                close()
            }
        }.build()

        return _arrowImport!!
    }
