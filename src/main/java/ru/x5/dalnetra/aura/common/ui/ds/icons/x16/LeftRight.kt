/*
 * Builds a 16 dp icon of two opposite horizontal arrows: a right-pointing one along y = 12 and a
 * left-pointing one along y = 4. It uses the same pattern as the other icon, building once on
 * first getter access into a private field and returning that instance afterwards. Both arrows are
 * subpaths of one black-filled path with no clip group.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.LeftRight: ImageVector
    get() {
        // The top-level var cannot be smart-cast, so `!!` is used after the null check. Every
        // access after the first returns the stored vector.
        if (_LeftRight != null) {
            return _LeftRight!!
        }
        _LeftRight = Builder(name = "Small.LeftRight", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // DefaultFillType works here because the two subpaths do not overlap: one spans y
            // 8.178 to 15.823 and the other y 0.177 to 7.822. The fill rule therefore does not
            // change what is drawn, and the null stroke means no outline.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The lower arrow starts near its tip at x = 14.582 and traces the upper head edge
                // back to (10.47, 8.47). It then runs the shaft, whose thickness is 12.75 − 11.25
                // = 1.5 with a rounded left end at x = 2, and finishes along the lower head edge.
                moveTo(14.582f, 12.474f)
                curveTo(14.822f, 12.179f, 14.805f, 11.744f, 14.53f, 11.47f)
                lineTo(11.53f, 8.47f)
                lineTo(11.474f, 8.418f)
                curveTo(11.179f, 8.178f, 10.744f, 8.195f, 10.47f, 8.47f)
                curveTo(10.195f, 8.744f, 10.177f, 9.179f, 10.418f, 9.474f)
                lineTo(10.47f, 9.53f)
                lineTo(12.189f, 11.25f)
                lineTo(2.0f, 11.25f)
                curveTo(1.586f, 11.25f, 1.25f, 11.586f, 1.25f, 12.0f)
                curveTo(1.25f, 12.414f, 1.586f, 12.75f, 2.0f, 12.75f)
                lineTo(12.189f, 12.75f)
                lineTo(10.47f, 14.47f)
                curveTo(10.177f, 14.763f, 10.177f, 15.237f, 10.47f, 15.53f)
                curveTo(10.762f, 15.823f, 11.237f, 15.823f, 11.53f, 15.53f)
                lineTo(14.53f, 12.53f)
                lineTo(14.582f, 12.474f)
                close()
                // The upper arrow mirrors the lower one. Its shaft runs from x = 14 (rounded right
                // end) to x = 3.81, where it meets the head, and the tip is near x = 1.418.
                moveTo(14.75f, 4.0f)
                curveTo(14.75f, 3.586f, 14.414f, 3.25f, 14.0f, 3.25f)
                lineTo(3.81f, 3.25f)
                lineTo(5.53f, 1.53f)
                curveTo(5.823f, 1.237f, 5.823f, 0.763f, 5.53f, 0.47f)
                curveTo(5.237f, 0.177f, 4.762f, 0.177f, 4.47f, 0.47f)
                lineTo(1.47f, 3.47f)
                lineTo(1.418f, 3.526f)
                curveTo(1.178f, 3.821f, 1.195f, 4.256f, 1.47f, 4.53f)
                lineTo(4.47f, 7.53f)
                lineTo(4.526f, 7.582f)
                curveTo(4.821f, 7.822f, 5.256f, 7.805f, 5.53f, 7.53f)
                curveTo(5.805f, 7.256f, 5.822f, 6.821f, 5.582f, 6.526f)
                lineTo(5.53f, 6.47f)
                lineTo(3.81f, 4.75f)
                lineTo(14.0f, 4.75f)
                curveTo(14.414f, 4.75f, 14.75f, 4.414f, 14.75f, 4.0f)
                close()
            }
        }
        .build()
        return _LeftRight!!
    }

/**
 * This cache stays null until the getter first builds the vector.
 */
private var _LeftRight: ImageVector? = null
