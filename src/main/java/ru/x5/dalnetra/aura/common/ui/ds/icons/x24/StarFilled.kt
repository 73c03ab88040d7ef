/*
 * Builds a 24 by 24 dp filled black star icon from one closed path and keeps it in a file-private
 * variable. The builder runs only on the first read, and later reads return the stored vector.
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

val HaloIcons.X24.StarFilled: ImageVector
    get() {
        // The variable is copied into a local so the null check can smart-cast it, which Kotlin
        // does not allow directly on a mutable top-level var.
        val cached = _StarFilled
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "Medium.StarFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The single contour never crosses itself, so the even-odd fill paints the same region
            // that non-zero filling would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The five tips are rounded with curves, and the five inner corners are sharp line
                // joints. The outline mirrors about x 12: the inner corners at x 8.505 and 15.495
                // sum to 24, as do the top-tip endpoints at 10.638 and 13.362.
                moveTo(13.362f, 2.565f)
                curveTo(12.826f, 1.403f, 11.174f, 1.403f, 10.638f, 2.565f)
                lineTo(8.505f, 7.19f)
                lineTo(3.448f, 7.789f)
                curveTo(2.177f, 7.94f, 1.667f, 9.511f, 2.606f, 10.38f)
                lineTo(6.345f, 13.837f)
                lineTo(5.353f, 18.832f)
                curveTo(5.103f, 20.087f, 6.44f, 21.059f, 7.556f, 20.433f)
                lineTo(12f, 17.946f)
                lineTo(16.444f, 20.433f)
                curveTo(17.56f, 21.059f, 18.897f, 20.087f, 18.647f, 18.832f)
                lineTo(17.655f, 13.837f)
                lineTo(21.394f, 10.38f)
                curveTo(22.333f, 9.511f, 21.823f, 7.94f, 20.552f, 7.789f)
                lineTo(15.495f, 7.19f)
                lineTo(13.362f, 2.565f)
                close()
            }
        }.build().also { _StarFilled = it }
    }

/**
 * Null until the getter first builds the star.
 */
private var _StarFilled: ImageVector? = null
