/*
 * Builds a 24 by 24 check-marked price tag ImageVector the first time the HaloIcons.X24 extension
 * property is read, and returns that same instance on every later read. The getter fills the
 * private cache field once from a single even-odd path made of four subpaths. After that it only
 * reads the field.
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
 * Null until the first getter call. Nothing in this file clears it, so once built the vector is
 * kept for the life of the process.
 */
private var _PriceTagCheck: ImageVector? = null

public val HaloIcons.X24.PriceTagCheck: ImageVector
    get() {
        // On a cache hit the stored vector is returned without running the builder below.
        if (_PriceTagCheck != null) {
            return _PriceTagCheck!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size.
        _PriceTagCheck = ImageVector.Builder(
            name = "Medium.PriceTagCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black and there is no stroke. With EvenOdd, a subpath enclosed by
            // another filled subpath is cut out as a hole instead of being painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Draws the tag outline as a band: the inner edge runs from the top right down the
                // diagonal, then the path returns along the outer edge. Both open ends get radius
                // 1 caps, e.g. (21.385, 9.607) to (20.385, 10.607) to (19.385, 9.607), leaving the
                // lower right free for the badge.
                moveTo(19.385f, 5.243f)
                curveTo(19.385f, 4.69f, 18.937f, 4.243f, 18.385f, 4.243f)
                horizontalLineTo(12.728f)
                curveTo(12.463f, 4.243f, 12.208f, 4.348f, 12.021f, 4.536f)
                lineTo(4.121f, 12.435f)
                curveTo(3.731f, 12.826f, 3.731f, 13.459f, 4.121f, 13.849f)
                lineTo(6.95f, 16.678f)
                lineTo(8.01f, 17.738f)
                curveTo(8.401f, 18.129f, 8.401f, 18.762f, 8.01f, 19.153f)
                curveTo(7.62f, 19.543f, 6.987f, 19.543f, 6.596f, 19.153f)
                lineTo(5.536f, 18.092f)
                lineTo(2.707f, 15.264f)
                curveTo(1.536f, 14.092f, 1.536f, 12.192f, 2.707f, 11.021f)
                lineTo(10.607f, 3.121f)
                curveTo(11.169f, 2.559f, 11.932f, 2.243f, 12.728f, 2.243f)
                horizontalLineTo(18.385f)
                curveTo(20.042f, 2.243f, 21.385f, 3.586f, 21.385f, 5.243f)
                lineTo(21.385f, 7.485f)
                verticalLineTo(9.607f)
                curveTo(21.385f, 10.159f, 20.937f, 10.607f, 20.385f, 10.607f)
                curveTo(19.833f, 10.607f, 19.385f, 10.159f, 19.385f, 9.607f)
                verticalLineTo(7.485f)
                verticalLineTo(5.243f)
                close()
                // Dot of radius 1 around (16.85, 6.78). It lies in the tag's open interior rather
                // than on the band, so it is filled.
                moveTo(17.556f, 7.485f)
                curveTo(17.166f, 7.876f, 16.533f, 7.876f, 16.142f, 7.485f)
                curveTo(15.752f, 7.095f, 15.752f, 6.462f, 16.142f, 6.071f)
                curveTo(16.533f, 5.681f, 17.166f, 5.681f, 17.556f, 6.071f)
                curveTo(17.947f, 6.462f, 17.947f, 7.095f, 17.556f, 7.485f)
                close()
                // Badge circle centred at (16, 17) with radius 6, built from four cubic quarters.
                // The control offset 3.314 is 6 × 0.552, the usual quarter-circle factor.
                moveTo(22.0f, 17.0f)
                curveTo(22.0f, 20.314f, 19.314f, 23.0f, 16.0f, 23.0f)
                curveTo(12.686f, 23.0f, 10.0f, 20.314f, 10.0f, 17.0f)
                curveTo(10.0f, 13.686f, 12.686f, 11.0f, 16.0f, 11.0f)
                curveTo(19.314f, 11.0f, 22.0f, 13.686f, 22.0f, 17.0f)
                close()
                // Check mark lying wholly inside the badge, so even-odd punches it out as a hole.
                // Its bend is at (15.318, 17.404) and both ends are rounded.
                moveTo(18.53f, 14.152f)
                curveTo(18.998f, 14.445f, 19.141f, 15.062f, 18.848f, 15.53f)
                lineTo(16.348f, 19.53f)
                curveTo(16.187f, 19.788f, 15.916f, 19.959f, 15.613f, 19.994f)
                curveTo(15.31f, 20.028f, 15.008f, 19.923f, 14.793f, 19.707f)
                lineTo(13.293f, 18.207f)
                curveTo(12.902f, 17.817f, 12.902f, 17.183f, 13.293f, 16.793f)
                curveTo(13.683f, 16.402f, 14.317f, 16.402f, 14.707f, 16.793f)
                lineTo(15.318f, 17.404f)
                lineTo(17.152f, 14.47f)
                curveTo(17.445f, 14.002f, 18.062f, 13.859f, 18.53f, 14.152f)
                close()
            }
        }.build()

        return _PriceTagCheck!!
    }
