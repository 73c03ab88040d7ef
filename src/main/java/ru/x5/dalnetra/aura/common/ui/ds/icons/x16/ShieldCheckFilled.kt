/*
 * Supplies a 16 by 16 dp filled shield-with-check icon as an extension property on HaloIcons.X16.
 * The getter builds the ImageVector on first read, keeps it in a private file-level variable, and
 * returns that same instance on every later read. The drawing is one black path inside a square
 * clip group. The path's second subpath lies inside the first, so even-odd filling cuts it out as
 * a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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

/**
 * Cache for the built vector; it stays null until the getter first runs and is never reset in this
 * file.
 */
private var _ShieldCheckFilled: ImageVector? = null

public val HaloIcons.X16.ShieldCheckFilled: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast, which is why the null check is followed by
        // !! on the return.
        if (_ShieldCheckFilled != null) {
            return _ShieldCheckFilled!!
        }
        // Viewport size equals the default size, so one path unit maps to one dp; the name string
        // only labels the vector.
        _ShieldCheckFilled = Builder(name = "Small.ShieldCheckFilled", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Clip the icon to its 16x16 viewport
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(16.0f)
                verticalLineToRelative(16.0f)
                horizontalLineToRelative(-16.0f)
                close()
            }) {
                // Opaque black fill; EvenOdd makes the inner check subpath a transparent cut-out
                // instead of being painted over the shield.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    // Outer outline: starts near the top centre, runs down the left side to the
                    // bottom point at (8,16) and back up the right side. Control points slightly
                    // above y=0 fall outside the clip square.
                    moveTo(8.439f, 0.101f)
                    curveTo(8.165f, -0.032f, 7.844f, -0.034f, 7.569f, 0.098f)
                    curveTo(7.278f, 0.236f, 7.003f, 0.37f, 6.739f, 0.498f)
                    curveTo(4.939f, 1.374f, 3.701f, 1.975f, 1.986f, 2.0f)
                    curveTo(1.474f, 2.007f, 1.042f, 2.412f, 0.996f, 2.922f)
                    curveTo(0.986f, 3.088f, 0.962f, 3.584f, 0.953f, 3.878f)
                    curveTo(0.937f, 4.465f, 0.937f, 5.281f, 1.002f, 6.196f)
                    curveTo(1.13f, 7.984f, 1.517f, 10.329f, 2.668f, 12.055f)
                    curveTo(3.764f, 13.698f, 5.01f, 14.675f, 6.004f, 15.243f)
                    curveTo(6.499f, 15.526f, 7.414f, 16.0f, 8.0f, 16.0f)
                    curveTo(8.586f, 16.0f, 9.501f, 15.526f, 9.996f, 15.243f)
                    curveTo(10.99f, 14.675f, 12.236f, 13.698f, 13.332f, 12.055f)
                    curveTo(14.482f, 10.329f, 14.87f, 7.984f, 14.997f, 6.196f)
                    curveTo(15.063f, 5.281f, 15.063f, 4.465f, 15.046f, 3.878f)
                    curveTo(15.038f, 3.589f, 15.007f, 3.094f, 14.997f, 2.92f)
                    // These tiny segments, and the zero-length one below, only join adjacent
                    // curves and add nothing visible.
                    lineTo(14.996f, 2.912f)
                    lineTo(14.996f, 2.909f)
                    curveTo(14.951f, 2.414f, 14.548f, 2.027f, 14.051f, 2.001f)
                    curveTo(12.003f, 1.897f, 10.728f, 1.253f, 9.225f, 0.494f)
                    lineTo(9.225f, 0.494f)
                    curveTo(8.971f, 0.366f, 8.711f, 0.234f, 8.439f, 0.101f)
                    close()
                    // Check mark outline: from the right tip down to the inner corner near
                    // (7.3,8.6), up-left to the short arm, round its end, then back along the
                    // lower edge near (7.4,10.4).
                    moveTo(10.919f, 6.834f)
                    curveTo(11.196f, 6.526f, 11.17f, 6.052f, 10.862f, 5.775f)
                    curveTo(10.554f, 5.498f, 10.079f, 5.524f, 9.803f, 5.832f)
                    lineTo(7.328f, 8.59f)
                    lineTo(6.435f, 7.736f)
                    curveTo(6.135f, 7.449f, 5.661f, 7.46f, 5.374f, 7.759f)
                    curveTo(5.088f, 8.059f, 5.099f, 8.534f, 5.398f, 8.82f)
                    lineTo(6.851f, 10.209f)
                    curveTo(6.998f, 10.349f, 7.195f, 10.424f, 7.398f, 10.416f)
                    curveTo(7.601f, 10.408f, 7.792f, 10.319f, 7.928f, 10.167f)
                    lineTo(10.919f, 6.834f)
                    close()
                }
            }
        }
        .build()
        // Returns the cached object, so all callers share one ImageVector.
        return _ShieldCheckFilled!!
    }
