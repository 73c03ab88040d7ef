/*
 * Provides a 24 by 24 black vector icon as an extension property on HaloIcons.X24, built on the
 * first read and cached in a private file-level variable that later reads return. Its single
 * even-odd path is drawn inside a group clipped to the full viewport square, and its four contours
 * combine into a frame crossed by a diagonal bar.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.ImageCrossed: ImageVector
    get() {
        // The cache is a mutable top-level var and cannot be smart-cast, which is why both returns
        // use the non-null assertion.
        if (_ImageCrossed != null) {
            return _ImageCrossed!!
        }
        _ImageCrossed = Builder(name = "Medium.ImageCrossed", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The clip runs from (0, 0) across 24 and down 24, matching the viewport; every path
            // coordinate lies between 0.402 and 23.598, so the path falls wholly within it.
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(24.0f)
                verticalLineToRelative(24.0f)
                horizontalLineToRelative(-24.0f)
                close()
            }) {
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    // The first contour is the bar with rounded ends: these two curves form a half
                    // circle of radius 1 round (1.5, 1.5), as 1.5 ± 0.707 gives 0.793 and 2.207,
                    // and between the two ends the contour follows the frame's left and bottom
                    // outer edges.
                    moveTo(2.207f, 0.793f)
                    curveTo(1.817f, 0.402f, 1.183f, 0.402f, 0.793f, 0.793f)
                    curveTo(0.402f, 1.183f, 0.402f, 1.817f, 0.793f, 2.207f)
                    lineTo(2.554f, 3.968f)
                    curveTo(2.202f, 4.564f, 2.0f, 5.258f, 2.0f, 6.0f)
                    verticalLineTo(18.0f)
                    curveTo(2.0f, 20.209f, 3.791f, 22.0f, 6.0f, 22.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.742f, 22.0f, 19.437f, 21.798f, 20.032f, 21.446f)
                    lineTo(21.793f, 23.207f)
                    curveTo(22.183f, 23.598f, 22.817f, 23.598f, 23.207f, 23.207f)
                    curveTo(23.598f, 22.817f, 23.598f, 22.183f, 23.207f, 21.793f)
                    lineTo(2.207f, 0.793f)
                    close()
                    // This contour and the next meet the bar's lower side along y = x + 1.414 and
                    // lie inside the first contour, so even-odd filling cuts them out as openings.
                    moveTo(18.518f, 19.932f)
                    lineTo(13.0f, 14.414f)
                    lineTo(7.414f, 20.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.179f, 20.0f, 18.353f, 19.976f, 18.518f, 19.932f)
                    close()
                    moveTo(11.586f, 13.0f)
                    lineTo(9.518f, 10.932f)
                    curveTo(9.353f, 10.976f, 9.179f, 11.0f, 9.0f, 11.0f)
                    curveTo(7.895f, 11.0f, 7.0f, 10.105f, 7.0f, 9.0f)
                    curveTo(7.0f, 8.821f, 7.024f, 8.647f, 7.068f, 8.482f)
                    lineTo(4.068f, 5.482f)
                    curveTo(4.024f, 5.647f, 4.0f, 5.821f, 4.0f, 6.0f)
                    verticalLineTo(18.0f)
                    curveTo(4.0f, 18.702f, 4.362f, 19.32f, 4.909f, 19.677f)
                    lineTo(11.586f, 13.0f)
                    close()
                    // This contour lies above the bar, outside the first, so it paints solid;
                    // vertices such as (22, 17.879), (20, 15.879) and (6.121, 2) all sit on y = x
                    // − 4.121, leaving a gap parallel to the bar.
                    moveTo(15.293f, 9.293f)
                    lineTo(14.354f, 10.232f)
                    lineTo(15.768f, 11.646f)
                    lineTo(16.0f, 11.414f)
                    lineTo(20.0f, 15.414f)
                    verticalLineTo(15.879f)
                    lineTo(22.0f, 17.879f)
                    verticalLineTo(15.001f)
                    verticalLineTo(14.999f)
                    verticalLineTo(6.0f)
                    curveTo(22.0f, 3.791f, 20.209f, 2.0f, 18.0f, 2.0f)
                    horizontalLineTo(6.121f)
                    lineTo(8.121f, 4.0f)
                    horizontalLineTo(18.0f)
                    curveTo(19.105f, 4.0f, 20.0f, 4.895f, 20.0f, 6.0f)
                    verticalLineTo(12.586f)
                    lineTo(16.707f, 9.293f)
                    curveTo(16.317f, 8.902f, 15.683f, 8.902f, 15.293f, 9.293f)
                    close()
                }
            }
        }
        .build()
        return _ImageCrossed!!
    }

private var _ImageCrossed: ImageVector? = null
