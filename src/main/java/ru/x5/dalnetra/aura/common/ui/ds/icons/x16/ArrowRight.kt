/*
 * Builds a 16 dp right-pointing arrow as one filled, opaque black vector path and caches it. The
 * path is assembled on the first read of HaloIcons.X16.ArrowRight, and every later read returns
 * the same ImageVector. The viewport equals the default size, so one path unit is one dp.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector once the getter has run; it is null before the first read.
 */
private var _arrowRight: ImageVector? = null

val HaloIcons.X16.ArrowRight: ImageVector
    get() {
        _arrowRight?.let { return it }
        return ImageVector.Builder(
            name = "Small.ArrowRight",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Starts at the arrowhead tip; the next curve rounds the tip between y 7.47 and
                // 8.53.
                moveTo(13.53f, 8.53f)
                curveTo(13.823f, 8.237f, 13.823f, 7.763f, 13.53f, 7.47f)
                lineTo(9.53f, 3.47f)
                curveTo(9.237f, 3.177f, 8.763f, 3.177f, 8.47f, 3.47f)
                curveTo(8.177f, 3.763f, 8.177f, 4.237f, 8.47f, 4.53f)
                lineTo(11.189f, 7.25f)
                lineTo(3.0f, 7.25f)
                // The shaft spans y 7.25 to 8.75, making it 1.5 units thick. These two quarter
                // curves, of radius 0.75 centred on (3, 8), round the tail end.
                curveTo(2.586f, 7.25f, 2.25f, 7.586f, 2.25f, 8.0f)
                curveTo(2.25f, 8.414f, 2.586f, 8.75f, 3.0f, 8.75f)
                lineTo(11.189f, 8.75f)
                lineTo(8.47f, 11.47f)
                curveTo(8.177f, 11.763f, 8.177f, 12.237f, 8.47f, 12.53f)
                curveTo(8.763f, 12.823f, 9.237f, 12.823f, 9.53f, 12.53f)
                lineTo(13.53f, 8.53f)
                close()
            }
        }.build().also { _arrowRight = it }
    }
