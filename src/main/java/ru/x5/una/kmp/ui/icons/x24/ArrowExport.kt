/*
 * Defines a 24 dp icon of an arrow pointing up and right out of a rounded square frame that is
 * open at its top-right corner, built lazily as a cached ImageVector. The getter builds the vector
 * on a read that finds the cache null, stores it in the file-private field, and returns the stored
 * instance on reads after that. The shapes are filled outlines whose 2-unit line thickness is
 * written into the coordinates rather than drawn with a stroke.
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
 * Null until the getter first builds the icon, then holds the built ImageVector that every later
 * read of ArrowExport returns.
 */
private var _arrowExport: ImageVector? = null

val UnaIcons.x24.ArrowExport: ImageVector
    get() {
        // A non-null cache short-circuits the getter, so later reads skip the builder and get the
        // same instance.
        if (_arrowExport != null) {
            return _arrowExport!!
        }
        // The viewport is 24 by 24 units, matching the 24 dp default size, so one path unit maps
        // to one dp at the default size.
        _arrowExport = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowExport",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // One black-filled path with no stroke holds two closed subpaths, the arrow and the
            // frame, and they do not overlap.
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
                // The arrow subpath starts where the diagonal shaft meets the right arm: 6.41421
                // is 5 plus √2, the offset that keeps the shaft 2 units wide along the 45°
                // diagonal.
                moveTo(19.0f, 6.41421f)
                lineTo(12.7071f, 12.7071f)
                // These two curves round the shaft's inner end into a half circle of radius 1
                // around (12, 12), since 12.7071 − 12 ≈ 0.7071, which is 1/√2.
                curveTo(12.3166f, 13.0976f, 11.6834f, 13.0976f, 11.2929f, 12.7071f)
                curveTo(10.9024f, 12.3166f, 10.9024f, 11.6834f, 11.2929f, 11.2929f)
                lineTo(17.5858f, 5.0f)
                horizontalLineTo(15.0f)
                // The top arm ends in a radius-1 half circle around (15, 4), and 0.55228 is the
                // usual Bézier control offset for a quarter circle of radius 1.
                curveTo(14.4477f, 5.0f, 14.0f, 4.55228f, 14.0f, 4.0f)
                curveTo(14.0f, 3.44772f, 14.4477f, 3.0f, 15.0f, 3.0f)
                horizontalLineTo(19.9998f)
                horizontalLineTo(20.0f)
                // Several short curves round the outer arrowhead corner from (20, 3) to (21, 4)
                // before the right arm runs down to y = 9.
                curveTo(20.1356f, 3.0f, 20.2649f, 3.02699f, 20.3828f, 3.07588f)
                curveTo(20.5007f, 3.12468f, 20.6112f, 3.19702f, 20.7071f, 3.29289f)
                curveTo(20.8902f, 3.47595f, 20.9874f, 3.71232f, 20.9989f, 3.95203f)
                curveTo(20.9996f, 3.96801f, 21.0f, 3.984f, 21.0f, 4.0f)
                curveTo(21.0f, 4.00033f, 21.0f, 4.00065f, 21.0f, 4.00098f)
                verticalLineTo(9.0f)
                // The right arm ends in a radius-1 half circle around (20, 9), mirroring the top
                // arm's end.
                curveTo(21.0f, 9.55228f, 20.5523f, 10.0f, 20.0f, 10.0f)
                curveTo(19.4477f, 10.0f, 19.0f, 9.55228f, 19.0f, 9.0f)
                verticalLineTo(6.41421f)
                close()
                // The frame subpath has outer corners of radius 4 (3 to 7) and inner corners of
                // radius 2 (5 to 7), which gives a 2-unit wall, and it leaves a gap at the top
                // right where the arrow sits.
                moveTo(7.0f, 5.0f)
                curveTo(5.89543f, 5.0f, 5.0f, 5.89543f, 5.0f, 7.0f)
                verticalLineTo(17.0f)
                curveTo(5.0f, 18.1046f, 5.89543f, 19.0f, 7.0f, 19.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 19.0f, 19.0f, 18.1046f, 19.0f, 17.0f)
                verticalLineTo(13.1429f)
                // The right wall stops at y = 13.1429 with a radius-1 round end around (20,
                // 13.1429), keeping it clear of the arrow's lowest point at about y = 13.1.
                curveTo(19.0f, 12.5906f, 19.4477f, 12.1429f, 20.0f, 12.1429f)
                curveTo(20.5523f, 12.1429f, 21.0f, 12.5906f, 21.0f, 13.1429f)
                verticalLineTo(17.0f)
                curveTo(21.0f, 19.2091f, 19.2091f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 21.0f, 3.0f, 19.2091f, 3.0f, 17.0f)
                verticalLineTo(7.0f)
                curveTo(3.0f, 4.79086f, 4.79086f, 3.0f, 7.0f, 3.0f)
                horizontalLineTo(10.8571f)
                // The top wall stops at x = 10.8571 with a round end around (10.8571, 4), leaving
                // room for the arrow's top arm starting at x = 14.
                curveTo(11.4094f, 3.0f, 11.8571f, 3.44772f, 11.8571f, 4.0f)
                curveTo(11.8571f, 4.55228f, 11.4094f, 5.0f, 10.8571f, 5.0f)
                horizontalLineTo(7.0f)
                close()
            }
        }.build()

        // Reads the field just assigned above, so the value returned here is the same instance
        // that later reads of the cache return.
        return _arrowExport!!
    }
