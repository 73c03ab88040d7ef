/*
 * Builds a 16 by 16 icon as a single black contour in the shape of a bent arrow. The ImageVector
 * is cached in a file-private variable on the first read, so later reads skip the builder.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cornerDownLeftIcon: ImageVector? = null

public val HaloIcons.X16.CornerDownLeft: ImageVector
    get() {
        cornerDownLeftIcon?.let {
            return it
        }
        return ImageVector.Builder(
            name = "Small.CornerDownLeft",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // With only one contour, the default nonzero fill is enough to fill the stroke shape.
            path(
                fill = SolidColor(
                    Color(
                        red = 0x0,
                        green = 0x0,
                        blue = 0x0,
                    ),
                ),
                pathFillType = DefaultFillType,
            ) {
                // The path starts at the rounded top of the right stroke, whose edges are at x
                // 11.428 and 12.928, 1.5 apart. It runs down and turns left into a horizontal
                // stroke between y 8.794 and 10.294.
                moveTo(12.178f, 3f)
                curveTo(12.592f, 3f, 12.928f, 3.336f, 12.928f, 3.75f)
                verticalLineTo(7.438f)
                curveTo(12.927f, 9.015f, 11.649f, 10.294f, 10.071f, 10.294f)
                horizontalLineTo(5.561f)
                // From here until the contour rejoins y 8.794, it draws the arrowhead. The tip is
                // at x 3 and y 9.544, midway between the shaft edges, and the barbs end in rounded
                // corners near x 6.914.
                lineTo(6.914f, 11.648f)
                lineTo(6.966f, 11.704f)
                curveTo(7.206f, 11.999f, 7.189f, 12.433f, 6.914f, 12.708f)
                curveTo(6.639f, 12.983f, 6.205f, 13f, 5.91f, 12.76f)
                lineTo(5.854f, 12.708f)
                lineTo(3.22f, 10.074f)
                curveTo(3.079f, 9.934f, 3f, 9.743f, 3f, 9.544f)
                curveTo(3f, 9.345f, 3.079f, 9.154f, 3.22f, 9.014f)
                lineTo(5.854f, 6.38f)
                curveTo(6.146f, 6.087f, 6.621f, 6.087f, 6.914f, 6.38f)
                curveTo(7.207f, 6.673f, 7.207f, 7.148f, 6.914f, 7.44f)
                lineTo(5.561f, 8.794f)
                horizontalLineTo(10.071f)
                curveTo(10.82f, 8.794f, 11.427f, 8.187f, 11.428f, 7.438f)
                verticalLineTo(3.75f)
                curveTo(11.428f, 3.336f, 11.764f, 3f, 12.178f, 3f)
                close()
            }
        }.build().also {
            cornerDownLeftIcon = it
        }
    }
