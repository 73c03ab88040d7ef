/*
 * Defines a 24 by 24 icon as a Compose ImageVector, exposed as an extension property on
 * HaloIcons.X24, created on the first read and then kept in a private variable for reuse. The
 * single black path sits in a group clipped to the viewport and is filled with the even-odd rule
 * across four subpaths, so nesting depth decides what is painted. There is one outer contour with
 * two holes inside it, and a small circle inside one hole is painted again.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Only this getter writes _Fish, and it always hands back a non-null vector.
 */
public val HaloIcons.X24.Fish: ImageVector
    get() {
        // A non-null cache is returned as is; the field is never cleared here, so later reads skip
        // the building below.
        if (_Fish != null) {
            return _Fish!!
        }
        // Viewport and default size match at 24, so path coordinates map one to one onto dp at
        // default size.
        _Fish = Builder(name = "Medium.Fish", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Clip the group to the full 24x24 viewport
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(24.0f)
                verticalLineToRelative(24.0f)
                horizontalLineToRelative(-24.0f)
                close()
            }) {
                // Opaque black fill with no stroke, so the stroke width, cap, join and miter
                // arguments have no visible effect.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                        4.0f, pathFillType = EvenOdd) {
                    moveTo(19.792f, 15.356f)
                    curveTo(19.649f, 15.889f, 19.101f, 16.206f, 18.567f, 16.063f)
                    curveTo(18.076f, 15.931f, 17.769f, 15.456f, 17.835f, 14.965f)
                    curveTo(15.699f, 16.373f, 13.177f, 16.951f, 10.725f, 16.7f)
                    curveTo(10.946f, 18.853f, 10.527f, 21.06f, 9.467f, 23.013f)
                    curveTo(9.276f, 23.366f, 8.893f, 23.57f, 8.494f, 23.532f)
                    curveTo(8.095f, 23.494f, 7.757f, 23.222f, 7.635f, 22.84f)
                    curveTo(7.218f, 21.528f, 6.489f, 20.294f, 5.447f, 19.251f)
                    curveTo(4.526f, 18.33f, 3.456f, 17.655f, 2.316f, 17.222f)
                    curveTo(1.946f, 17.082f, 1.694f, 16.737f, 1.672f, 16.342f)
                    curveTo(1.651f, 15.947f, 1.864f, 15.576f, 2.216f, 15.396f)
                    curveTo(4.11f, 14.43f, 6.224f, 14.053f, 8.29f, 14.265f)
                    curveTo(8.05f, 11.92f, 8.568f, 9.511f, 9.845f, 7.437f)
                    curveTo(9.58f, 7.318f, 9.368f, 7.085f, 9.287f, 6.783f)
                    curveTo(9.144f, 6.249f, 9.461f, 5.701f, 9.994f, 5.558f)
                    curveTo(10.51f, 5.419f, 11.037f, 5.334f, 11.566f, 5.301f)
                    curveTo(14.344f, 2.618f, 18.195f, 1.702f, 21.704f, 2.549f)
                    curveTo(22.068f, 2.637f, 22.353f, 2.922f, 22.441f, 3.286f)
                    curveTo(23.247f, 6.628f, 22.455f, 10.28f, 20.06f, 13.02f)
                    curveTo(20.086f, 13.804f, 19.997f, 14.591f, 19.792f, 15.356f)
                    close()
                    // The second contour lies inside the first, so even-odd turns its area into a
                    // hole.
                    moveTo(12.841f, 6.852f)
                    curveTo(10.724f, 8.969f, 9.895f, 11.887f, 10.357f, 14.633f)
                    curveTo(13.103f, 15.095f, 16.021f, 14.266f, 18.138f, 12.149f)
                    curveTo(18.197f, 12.09f, 18.256f, 12.03f, 18.313f, 11.969f)
                    curveTo(20.301f, 9.869f, 21.071f, 7.037f, 20.622f, 4.368f)
                    curveTo(17.876f, 3.906f, 14.958f, 4.735f, 12.841f, 6.852f)
                    close()
                    // The third contour, spanning about x 5.15 to 8.861 and y 16.172 to 19.965,
                    // also sits inside the outer contour and becomes a second hole.
                    moveTo(8.521f, 19.965f)
                    curveTo(8.815f, 18.776f, 8.861f, 17.537f, 8.658f, 16.332f)
                    curveTo(7.495f, 16.136f, 6.301f, 16.172f, 5.15f, 16.439f)
                    curveTo(5.755f, 16.839f, 6.329f, 17.305f, 6.861f, 17.837f)
                    curveTo(7.514f, 18.49f, 8.067f, 19.206f, 8.521f, 19.965f)
                    close()
                    // A circle of radius 1 centred at (17.751, 6.751), drawn as four cubic quarter
                    // arcs whose control points sit 0.552 from each end, the usual cubic circle
                    // factor. It lies within the contour started at (12.841, 6.852), so at three
                    // contours deep it is filled again.
                    moveTo(17.751f, 5.751f)
                    curveTo(18.303f, 5.751f, 18.751f, 6.199f, 18.751f, 6.751f)
                    curveTo(18.751f, 7.303f, 18.303f, 7.751f, 17.751f, 7.751f)
                    curveTo(17.199f, 7.751f, 16.751f, 7.303f, 16.751f, 6.751f)
                    curveTo(16.751f, 6.199f, 17.199f, 5.751f, 17.751f, 5.751f)
                    close()
                }
            }
        }
        .build()
        // Returns the instance just stored, so every caller after the first build shares one
        // vector.
        return _Fish!!
    }

/**
 * Null until the getter first builds the icon; nothing else assigns it.
 */
private var _Fish: ImageVector? = null
