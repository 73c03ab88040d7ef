/*
 * Supplies a 16 dp cross-shaped close icon as an extension property on HaloIcons.X16. Its
 * ImageVector is built on first read and kept in a file-private field for later reads. The cross
 * is one black filled contour on a 16 by 16 viewport.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Close: ImageVector
    get() {
        // On a cache hit the vector is not rebuilt, so repeated reads share one instance.
        if (_Close != null) {
            return _Close!!
        }
        _Close = Builder(name = "Small.Close", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // This is a single closed contour with no inner subpaths, so NonZero and EvenOdd fill
            // draw the same shape.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The contour runs clockwise from the top-right arm. Each arm ends in a rounded
                // cap made of two cubic curves around a corner such as (12.53, 3.47). The arms
                // meet at inner corners about 1.06 units from the centre (8, 8), for example
                // (9.061, 8).
                moveTo(11.47f, 3.47f)
                curveTo(11.763f, 3.177f, 12.237f, 3.177f, 12.53f, 3.47f)
                curveTo(12.823f, 3.763f, 12.823f, 4.237f, 12.53f, 4.53f)
                lineTo(9.061f, 8.0f)
                lineTo(12.53f, 11.47f)
                curveTo(12.823f, 11.763f, 12.823f, 12.237f, 12.53f, 12.53f)
                curveTo(12.237f, 12.823f, 11.763f, 12.823f, 11.47f, 12.53f)
                lineTo(8.0f, 9.061f)
                lineTo(4.53f, 12.53f)
                curveTo(4.237f, 12.823f, 3.763f, 12.823f, 3.47f, 12.53f)
                curveTo(3.177f, 12.237f, 3.177f, 11.763f, 3.47f, 11.47f)
                lineTo(6.939f, 8.0f)
                lineTo(3.47f, 4.53f)
                curveTo(3.177f, 4.237f, 3.177f, 3.763f, 3.47f, 3.47f)
                curveTo(3.763f, 3.177f, 4.237f, 3.177f, 4.53f, 3.47f)
                lineTo(8.0f, 6.94f)
                lineTo(11.47f, 3.47f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the cache field was assigned just above.
        return _Close!!
    }

// Lazily built and cached icon instance
private var _Close: ImageVector? = null
