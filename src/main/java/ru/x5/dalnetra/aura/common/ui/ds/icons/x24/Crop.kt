/*
 * Builds a 24-by-24 vector icon on first access and returns that same cached ImageVector
 * afterwards. It uses the same lazy-getter pattern as the other icons in this package. The single
 * black path has four separate contours: two short rounded bars and two L-shaped bands. The whole
 * drawing is symmetric through the centre point (12, 12).
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * This getter works like the other icons: it builds the vector on the first read, stores it in
 * _Crop, and returns the stored instance on every later read.
 */
public val HaloIcons.X24.Crop: ImageVector
    get() {
        if (_Crop != null) {
            return _Crop!!
        }
        _Crop = ImageVector.Builder(
            name = "Medium.Crop",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The four contours are kept at least 1 unit apart and never overlap. Even-odd
            // therefore leaves each of them solid, and the fill rule makes no visible difference
            // here.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The upper-left bar spans x 5 to 7 and y 1 to 4, with semicircular ends of radius
                // 1.
                moveTo(6.0f, 4.0f)
                curveTo(
                    5.448f, 4.0f, 5.0f, 3.552f, 5.0f, 3.0f,
                )
                verticalLineTo(2.0f)
                curveTo(
                    5.0f, 1.448f, 5.448f, 1.0f, 6.0f, 1.0f,
                )
                curveTo(
                    6.552f, 1.0f, 7.0f, 1.448f, 7.0f, 2.0f,
                )
                verticalLineTo(3.0f)
                curveTo(
                    7.0f, 3.552f, 6.552f, 4.0f, 6.0f, 4.0f,
                )
                close()
                // This L-shaped band runs along y 5 to 7 from x 1 to 16, then turns down along x
                // 17 to 19 as far as y 16. Its outer bend has radius 3, with control points offset
                // 3 × 0.552 ≈ 1.657, giving 8 − 1.657 = 6.343. Its inner bend has radius 1.
                moveTo(2.0f, 7.0f)
                lineTo(16.0f, 7.0f)
                curveTo(
                    16.552f, 7.0f, 17.0f, 7.448f, 17.0f, 8.0f,
                )
                verticalLineTo(15.0f)
                curveTo(
                    17.0f, 15.552f, 17.448f, 16.0f, 18.0f, 16.0f,
                )
                curveTo(
                    18.552f, 16.0f, 19.0f, 15.552f, 19.0f, 15.0f,
                )
                verticalLineTo(8.0f)
                curveTo(
                    19.0f, 6.343f, 17.657f, 5.0f, 16.0f, 5.0f,
                )
                lineTo(2.0f, 5.0f)
                curveTo(
                    1.448f, 5.0f, 1.0f, 5.448f, 1.0f, 6.0f,
                )
                curveTo(
                    1.0f, 6.552f, 1.448f, 7.0f, 2.0f, 7.0f,
                )
                close()
                // This band is the previous one turned half a turn about (12, 12), with each point
                // (x, y) mapped to (24 − x, 24 − y). For example, the start point (2, 7) maps to
                // (22, 17).
                moveTo(22.0f, 17.0f)
                lineTo(8.0f, 17.0f)
                curveTo(
                    7.448f, 17.0f, 7.0f, 16.552f, 7.0f, 16.0f,
                )
                verticalLineTo(9.0f)
                curveTo(
                    7.0f, 8.448f, 6.552f, 8.0f, 6.0f, 8.0f,
                )
                curveTo(
                    5.448f, 8.0f, 5.0f, 8.448f, 5.0f, 9.0f,
                )
                verticalLineTo(16.0f)
                curveTo(
                    5.0f, 17.657f, 6.343f, 19.0f, 8.0f, 19.0f,
                )
                lineTo(22.0f, 19.0f)
                curveTo(
                    22.552f, 19.0f, 23.0f, 18.552f, 23.0f, 18.0f,
                )
                curveTo(
                    23.0f, 17.448f, 22.552f, 17.0f, 22.0f, 17.0f,
                )
                close()
                // The lower-right bar mirrors the upper-left bar through the centre, spanning x 17
                // to 19 and y 20 to 23.
                moveTo(17.0f, 22.0f)
                curveTo(
                    17.0f, 22.552f, 17.448f, 23.0f, 18.0f, 23.0f,
                )
                curveTo(
                    18.552f, 23.0f, 19.0f, 22.552f, 19.0f, 22.0f,
                )
                verticalLineTo(21.0f)
                curveTo(
                    19.0f, 20.448f, 18.552f, 20.0f, 18.0f, 20.0f,
                )
                curveTo(
                    17.448f, 20.0f, 17.0f, 20.448f, 17.0f, 21.0f,
                )
                verticalLineTo(22.0f)
                close()
            }
        }.build()

        return _Crop!!
    }

/**
 * The cache is null until the first read of Crop and is written only by that getter.
 */
private var _Crop: ImageVector? = null
