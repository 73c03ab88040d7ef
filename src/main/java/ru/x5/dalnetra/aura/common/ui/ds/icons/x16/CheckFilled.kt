/*
 * Builds a 16 by 16 dp filled check icon on first read: a solid black disc with a tick-shaped
 * hole. It stores the result in a file-private field, so later reads return the same ImageVector.
 * The getter checks the field, builds and stores the vector if it is null, then returns the stored
 * value.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

@Suppress(
    "ObjectPropertyName",
    "UnusedReceiverParameter",
)
public val HaloIcons.X16.CheckFilled: ImageVector
    get() {
        if (_checkFilled != null) {
            return _checkFilled!!
        }
        _checkFilled = ImageVector.Builder(
            name = "Small.CheckFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Clips drawing to the 0..16 viewport square traced by the four moves below.
            group(
                clipPathData = PathBuilder()
                    .apply {
                        moveTo(0f, 0f)
                        horizontalLineToRelative(16f)
                        verticalLineToRelative(16f)
                        horizontalLineToRelative(-16f)
                        close()
                    }
                    .nodes,
            ) {
                // EvenOdd fill turns the tick subpath, which lies inside the disc, into a hole. A
                // point in the tick crosses two outlines, an even count, so it stays unpainted.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Four cubic arcs trace a circle centred at (8, 8) with radius 7.75, reaching
                    // 0.25 and 15.75 on each axis.
                    moveTo(0.25f, 8f)
                    curveTo(0.25f, 3.72f, 3.72f, 0.25f, 8f, 0.25f)
                    curveTo(12.28f, 0.25f, 15.75f, 3.72f, 15.75f, 8f)
                    curveTo(15.75f, 12.28f, 12.28f, 15.75f, 8f, 15.75f)
                    curveTo(3.72f, 15.75f, 0.25f, 12.28f, 0.25f, 8f)
                    close()
                    // The tick outline starts on the right arm and rounds its end at (10.47,
                    // 5.47). It drops to the inner corner at (7, 8.939), rounds the short left
                    // arm's end, and returns along the bottom corner before closing.
                    moveTo(11.53f, 6.53f)
                    curveTo(11.823f, 6.237f, 11.823f, 5.763f, 11.53f, 5.47f)
                    curveTo(11.237f, 5.177f, 10.763f, 5.177f, 10.47f, 5.47f)
                    lineTo(7f, 8.939f)
                    lineTo(5.53f, 7.47f)
                    curveTo(5.237f, 7.177f, 4.763f, 7.177f, 4.47f, 7.47f)
                    curveTo(4.177f, 7.763f, 4.177f, 8.237f, 4.47f, 8.53f)
                    lineTo(6.47f, 10.53f)
                    curveTo(6.763f, 10.823f, 7.237f, 10.823f, 7.53f, 10.53f)
                    lineTo(11.53f, 6.53f)
                    close()
                }
            }
        }.build()

        return _checkFilled!!
    }

private var _checkFilled: ImageVector? = null
