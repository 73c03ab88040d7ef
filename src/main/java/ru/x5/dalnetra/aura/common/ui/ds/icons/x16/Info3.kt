/*
 * Lazily builds and caches a 16 by 16 dp icon. It is a filled ring with a short vertical bar and a
 * round dot above the bar, all in one black path. The first get builds the vector and stores it in
 * a private variable, and later gets return that cached instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * It is null until the first access assigns it, and nothing clears it afterwards.
 */
private var _Info3: ImageVector? = null

val HaloIcons.X16.Info3: ImageVector
    get() {
        // This early return means the path below runs at most once per cached value.
        if (_Info3 != null) {
            return _Info3!!
        }
        _Info3 = ImageVector.Builder(
            name = "Small.Info3",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The path uses NonZero fill, so holes come only from contours wound opposite to their
            // enclosing contour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This outer circle has radius 7 about (8, 8) and is traced clockwise.
                moveTo(8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                close()
                // This inner circle has radius 5.5 and is traced counterclockwise. Under NonZero
                // it leaves a ring 1.5 units wide (7 minus 5.5).
                moveTo(8.0f, 2.5f)
                curveTo(4.962f, 2.5f, 2.5f, 4.962f, 2.5f, 8.0f)
                curveTo(2.5f, 11.037f, 4.962f, 13.5f, 8.0f, 13.5f)
                curveTo(11.037f, 13.5f, 13.5f, 11.037f, 13.5f, 8.0f)
                curveTo(13.5f, 4.962f, 11.037f, 2.5f, 8.0f, 2.5f)
                close()
                // A bar 1.5 units wide (x 7.25 to 8.75) runs from y 7.25 to 11.75, including its
                // rounded ends.
                moveTo(8.0f, 7.25f)
                curveTo(8.414f, 7.25f, 8.75f, 7.586f, 8.75f, 8.0f)
                verticalLineTo(11.0f)
                curveTo(8.75f, 11.414f, 8.414f, 11.75f, 8.0f, 11.75f)
                curveTo(7.586f, 11.75f, 7.25f, 11.414f, 7.25f, 11.0f)
                verticalLineTo(8.0f)
                curveTo(7.25f, 7.586f, 7.586f, 7.25f, 8.0f, 7.25f)
                close()
                // A dot of radius 1 is centred at (8, 5), leaving 1.25 units between its bottom at
                // y 6 and the top of the bar.
                moveTo(8.0f, 4.0f)
                curveTo(8.552f, 4.0f, 9.0f, 4.448f, 9.0f, 5.0f)
                curveTo(9.0f, 5.552f, 8.552f, 6.0f, 8.0f, 6.0f)
                curveTo(7.448f, 6.0f, 7.0f, 5.552f, 7.0f, 5.0f)
                curveTo(7.0f, 4.448f, 7.448f, 4.0f, 8.0f, 4.0f)
                close()
            }
        }.build()

        // The cache was set just above, so the assertion cannot fail here.
        return _Info3!!
    }
