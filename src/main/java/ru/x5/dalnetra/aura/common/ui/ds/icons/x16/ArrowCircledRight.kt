/*
 * Builds a 16 by 16 dp icon of a right arrow inside a ring as a Compose ImageVector on
 * HaloIcons.X16. The getter builds the vector once, caches it in the private variable below and
 * returns that instance on every later read. The whole icon is one path of three subpaths, and the
 * nonzero fill rule decides which regions are filled.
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

/**
 * Circled right arrow
 *
 */
val HaloIcons.X16.ArrowCircledRight: ImageVector
    get() {
        // Returns the cached vector if it was built on an earlier read.
        if (_ArrowCircledRight != null) {
            return _ArrowCircledRight!!
        }
        _ArrowCircledRight = Builder(
            name = "Small.ArrowCircledRight", defaultWidth = 16.0.dp, defaultHeight =
                    16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
            ).apply {
                // Opaque black fill, no stroke; NonZero matters here because the ring's hole comes
                // from winding directions, not from separate shapes.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // Outer circle of radius 7 about (8, 8), drawn as four cubic quarter arcs
                    // clockwise on screen (y grows downward).
                    moveTo(8.0f, 1.0f)
                    curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                    curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                    curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                    curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                    close()
                    // Inner circle of radius 5.5 drawn counterclockwise; its winding cancels the
                    // outer one, so the inside becomes a hole and a ring 1.5 units thick remains.
                    moveTo(8.0f, 2.5f)
                    curveTo(4.962f, 2.5f, 2.5f, 4.962f, 2.5f, 8.0f)
                    curveTo(2.5f, 11.038f, 4.962f, 13.5f, 8.0f, 13.5f)
                    curveTo(11.038f, 13.5f, 13.5f, 11.038f, 13.5f, 8.0f)
                    curveTo(13.5f, 4.962f, 11.038f, 2.5f, 8.0f, 2.5f)
                    close()
                    // Arrow outline: upper arm of the head to the tip at x 12.084, back along the
                    // lower arm, then the shaft between y 7.25 and 8.75 with its rounded left end
                    // at x 3.917. It winds clockwise like the outer circle, so inside the hole its
                    // winding is 1 and it is filled.
                    moveTo(7.929f, 4.821f)
                    curveTo(8.194f, 4.538f, 8.627f, 4.505f, 8.93f, 4.735f)
                    lineTo(8.988f, 4.785f)
                    lineTo(11.846f, 7.451f)
                    curveTo(11.998f, 7.593f, 12.084f, 7.792f, 12.084f, 8.0f)
                    curveTo(12.084f, 8.208f, 11.997f, 8.406f, 11.846f, 8.548f)
                    lineTo(8.988f, 11.215f)
                    curveTo(8.685f, 11.497f, 8.211f, 11.481f, 7.929f, 11.178f)
                    curveTo(7.646f, 10.875f, 7.662f, 10.401f, 7.965f, 10.118f)
                    lineTo(9.431f, 8.75f)
                    horizontalLineTo(4.667f)
                    curveTo(4.253f, 8.75f, 3.917f, 8.414f, 3.917f, 8.0f)
                    curveTo(3.917f, 7.586f, 4.253f, 7.25f, 4.667f, 7.25f)
                    horizontalLineTo(9.432f)
                    lineTo(7.965f, 5.881f)
                    lineTo(7.911f, 5.826f)
                    curveTo(7.661f, 5.54f, 7.664f, 5.105f, 7.929f, 4.821f)
                    close()
                }
            }
        .build()
        return _ArrowCircledRight!!
    }

/**
 * Stores the built vector; null until the getter first runs.
 */
private var _ArrowCircledRight: ImageVector? = null
