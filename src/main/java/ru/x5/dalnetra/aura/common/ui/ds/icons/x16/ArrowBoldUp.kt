/*
 * Builds a 16 by 16 dp up-pointing bold arrow as a Compose ImageVector on HaloIcons.X16. The first
 * read of the property builds the single filled path and stores the result in the private variable
 * at the bottom of the file; later reads return the stored instance.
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
 * Bold up arrow
 *
 */
val HaloIcons.X16.ArrowBoldUp: ImageVector
    get() {
        // Returns the cached vector when an earlier read has already built it.
        if (_ArrowBoldUp != null) {
            return _ArrowBoldUp!!
        }
        _ArrowBoldUp = Builder(
            name = "Small.ArrowBoldUp", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f
            ).apply {
                // Opaque black fill and no stroke, so the stroke settings are inert here.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // The right arrow's shape turned to point up: starts on the shaft's left side
                    // at x 6, rises into the head, follows its left edge to the rounded tip near y
                    // 2, comes down the right edge, then runs down the shaft at x 10 and back
                    // along its rounded bottom at y 14.194, a shaft 4 units wide.
                    moveTo(6.0f, 10.194f)
                    curveTo(6.0f, 9.826f, 5.702f, 9.527f, 5.334f, 9.527f)
                    lineTo(3.53f, 9.527f)
                    curveTo(2.986f, 9.527f, 2.671f, 8.911f, 2.99f, 8.47f)
                    lineTo(7.46f, 2.276f)
                    curveTo(7.726f, 1.908f, 8.275f, 1.908f, 8.541f, 2.276f)
                    lineTo(13.011f, 8.47f)
                    curveTo(13.329f, 8.911f, 13.014f, 9.527f, 12.47f, 9.527f)
                    lineTo(10.667f, 9.527f)
                    curveTo(10.299f, 9.527f, 10.0f, 9.826f, 10.0f, 10.194f)
                    lineTo(10.0f, 13.528f)
                    curveTo(10.0f, 13.896f, 9.702f, 14.194f, 9.334f, 14.194f)
                    lineTo(6.667f, 14.194f)
                    curveTo(6.299f, 14.194f, 6.0f, 13.896f, 6.0f, 13.528f)
                    lineTo(6.0f, 10.194f)
                    close()
                }
            }
        .build()
        return _ArrowBoldUp!!
    }

/**
 * Cache for the built vector; null until the first read.
 */
private var _ArrowBoldUp: ImageVector? = null
