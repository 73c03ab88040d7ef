/*
 * Lazily builds and caches a 16 dp statistics icon as an extension property on HaloIcons.X16. The
 * icon is a ring with a gap at the upper right next to an outlined sector that fills that gap. The
 * first read builds the vector inside a group clipped to the viewport and stores it in a
 * file-private field. Later reads return the stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Statistics: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder does not run again.
        if (_Statistics != null) {
            return _Statistics!!
        }
        // The viewport matches the default size, so one path unit draws as one dp at default size.
        _Statistics = Builder(name = "Small.Statistics", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Clip the content to the 16x16 viewport
            group(clipPathData = PathData {
                // The clip rectangle runs from the origin 16 units right and 16 down, which covers
                // exactly the 16 by 16 viewport.
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(16.0f)
                verticalLineToRelative(16.0f)
                horizontalLineToRelative(-16.0f)
                close()
            }) {
                // One black-filled path with no stroke holds all three contours, and the fill rule
                // alone turns them into the drawn shapes.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType) {
                    // First contour: an open arc about 1.5 units thick, for example from x 1.0
                    // outside to x 2.5 inside on the left. It starts near the top, sweeps through
                    // the left and bottom, and ends at the right with rounded caps.
                    moveTo(4.553f, 1.829f)
                    curveTo(4.899f, 1.673f, 5.315f, 1.802f, 5.509f, 2.138f)
                    curveTo(5.716f, 2.496f, 5.593f, 2.956f, 5.234f, 3.163f)
                    lineTo(4.962f, 3.33f)
                    curveTo(4.339f, 3.739f, 3.805f, 4.27f, 3.39f, 4.891f)
                    curveTo(2.915f, 5.6f, 2.611f, 6.41f, 2.499f, 7.256f)
                    curveTo(2.388f, 8.102f, 2.472f, 8.963f, 2.746f, 9.771f)
                    curveTo(3.02f, 10.58f, 3.478f, 11.314f, 4.081f, 11.918f)
                    curveTo(4.685f, 12.521f, 5.419f, 12.979f, 6.228f, 13.253f)
                    curveTo(7.036f, 13.527f, 7.897f, 13.612f, 8.743f, 13.501f)
                    curveTo(9.59f, 13.389f, 10.4f, 13.085f, 11.109f, 12.61f)
                    curveTo(11.819f, 12.136f, 12.41f, 11.505f, 12.837f, 10.766f)
                    // This pair of curves forms the rounded cap at the arc's right end, and the
                    // sweep back from there traces the outer edge.
                    curveTo(13.044f, 10.407f, 13.503f, 10.284f, 13.861f, 10.491f)
                    curveTo(14.22f, 10.698f, 14.343f, 11.157f, 14.136f, 11.516f)
                    curveTo(13.594f, 12.454f, 12.843f, 13.255f, 11.942f, 13.857f)
                    curveTo(11.041f, 14.459f, 10.014f, 14.847f, 8.939f, 14.988f)
                    curveTo(7.865f, 15.13f, 6.772f, 15.022f, 5.746f, 14.674f)
                    curveTo(4.72f, 14.325f, 3.787f, 13.745f, 3.021f, 12.979f)
                    curveTo(2.254f, 12.212f, 1.674f, 11.28f, 1.326f, 10.254f)
                    curveTo(0.978f, 9.228f, 0.87f, 8.135f, 1.012f, 7.061f)
                    curveTo(1.153f, 5.986f, 1.54f, 4.959f, 2.142f, 4.058f)
                    curveTo(2.744f, 3.156f, 3.546f, 2.405f, 4.484f, 1.863f)
                    lineTo(4.553f, 1.829f)
                    close()
                    // Second contour: the outer edge of a sector in the upper right, traced
                    // clockwise on screen. Its straight sides lie at x 7.267 and y 8.732.
                    moveTo(8.801f, 0.961f)
                    lineTo(9.047f, 0.992f)
                    curveTo(9.62f, 1.077f, 10.183f, 1.232f, 10.721f, 1.455f)
                    curveTo(11.578f, 1.81f, 12.357f, 2.33f, 13.013f, 2.986f)
                    curveTo(13.669f, 3.642f, 14.19f, 4.421f, 14.545f, 5.278f)
                    curveTo(14.8f, 5.893f, 14.965f, 6.54f, 15.039f, 7.199f)
                    curveTo(15.138f, 8.085f, 14.407f, 8.732f, 13.631f, 8.732f)
                    // This is the sector's straight bottom edge, running from the rounded corner
                    // near x 13.6 back to x 8.7.
                    horizontalLineTo(8.719f)
                    curveTo(7.917f, 8.732f, 7.267f, 8.083f, 7.267f, 7.281f)
                    verticalLineTo(2.369f)
                    curveTo(7.267f, 1.642f, 7.836f, 0.953f, 8.637f, 0.951f)
                    lineTo(8.801f, 0.961f)
                    close()
                    // Third contour, traced in the opposite direction inside the sector, so the
                    // non-zero rule hollows it out. That leaves walls 1.5 units thick, from 7.267
                    // to 8.767 horizontally and from 7.232 to 8.732 vertically.
                    moveTo(8.767f, 7.232f)
                    horizontalLineTo(13.528f)
                    curveTo(13.464f, 6.76f, 13.343f, 6.295f, 13.159f, 5.853f)
                    curveTo(12.88f, 5.177f, 12.469f, 4.564f, 11.952f, 4.047f)
                    curveTo(11.435f, 3.53f, 10.822f, 3.12f, 10.146f, 2.841f)
                    curveTo(9.704f, 2.657f, 9.24f, 2.535f, 8.767f, 2.471f)
                    verticalLineTo(7.232f)
                    close()
                }
            }
        }
        .build()
        // Returns the cached instance, so every reader shares one vector object.
        return _Statistics!!
    }

/**
 * Stays null until the property is first read, then holds the built vector.
 */
private var _Statistics: ImageVector? = null
