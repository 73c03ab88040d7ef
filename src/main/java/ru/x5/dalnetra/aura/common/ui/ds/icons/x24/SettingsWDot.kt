/*
 * Defines a vector icon on HaloIcons.X24, built on first read and cached in a private file-level
 * field. It draws the frame-and-ring shape of the plain settings icon, shifted one unit down in a
 * 25 by 25 viewport. The frame's top-right corner is cut away, and a second path fills a circle in
 * its own colour inside that cut.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.SettingsWDot: ImageVector
        get() {
                // Returns the cached vector; the assertion is needed because the mutable top-level
                // var cannot be smart-cast.
                if (_SettingsWDot != null) {
                        return _SettingsWDot!!
                }
                // The 25-unit viewport leaves room for the dot, whose circle reaches x = 25 and y
                // = 0.
                _SettingsWDot = ImageVector.Builder(
                        name = "Medium.SettingsWDot",
                        defaultWidth = 25.0.dp,
                        defaultHeight = 25.0.dp,
                        viewportWidth = 25.0f,
                        viewportHeight = 25.0f
                ).apply {
                        // Black, even-odd path. A single closed contour traces both edges of the
                        // frame, so only the band between them is painted.
                        path(
                                fill = SolidColor(Color(0xFF000000)),
                                fillAlpha = 1.0f,
                                stroke = null,
                                strokeAlpha = 1.0f,
                                strokeLineWidth = 0.0f,
                                strokeLineCap = StrokeCap.Butt,
                                strokeLineJoin = StrokeJoin.Miter,
                                strokeLineMiter = 4.0f,
                                pathFillType = PathFillType.EvenOdd
                        ) { 
                                // The contour starts on the outer edge beside the cut and follows
                                // it round to the right side. It then crosses to the inner edge
                                // along the cut, follows the inner edge back, and closes along the
                                // cut again.
                                moveTo(15.014f, 3.582f)
                                lineTo(13.5f, 2.708f)
                                curveTo(12.572f, 2.172f, 11.428f, 2.172f, 10.5f, 2.708f)
                                lineTo(3.84f, 6.553f)
                                curveTo(2.912f, 7.089f, 2.34f, 8.079f, 2.34f, 9.151f)
                                verticalLineTo(16.842f)
                                curveTo(2.34f, 17.914f, 2.912f, 18.904f, 3.84f, 19.44f)
                                lineTo(10.5f, 23.285f)
                                curveTo(11.428f, 23.821f, 12.572f, 23.821f, 13.5f, 23.285f)
                                lineTo(20.16f, 19.44f)
                                curveTo(21.088f, 18.904f, 21.66f, 17.914f, 21.66f, 16.842f)
                                verticalLineTo(9.964f)
                                // The cut edge lies on a circle of radius 6 around the dot centre
                                // (21, 4). For example, (21, 10) is 6 below the centre, and
                                // (19.66, 9.85) is about 6 away. This leaves a 2-unit gap around
                                // the radius-4 dot.
                                curveTo(21.443f, 9.988f, 21.223f, 10.0f, 21.0f, 10.0f)
                                curveTo(20.539f, 10.0f, 20.091f, 9.948f, 19.66f, 9.85f)
                                verticalLineTo(16.842f)
                                curveTo(19.66f, 17.199f, 19.47f, 17.529f, 19.16f, 17.708f)
                                lineTo(12.5f, 21.553f)
                                curveTo(12.191f, 21.732f, 11.809f, 21.732f, 11.5f, 21.553f)
                                lineTo(4.84f, 17.708f)
                                curveTo(4.53f, 17.529f, 4.34f, 17.199f, 4.34f, 16.842f)
                                verticalLineTo(9.151f)
                                curveTo(4.34f, 8.794f, 4.53f, 8.464f, 4.84f, 8.285f)
                                lineTo(11.5f, 4.44f)
                                curveTo(11.809f, 4.261f, 12.191f, 4.261f, 12.5f, 4.44f)
                                // The inner edge stops at (15.378, 6.102), also about 6 from (21,
                                // 4). It then curves along that radius through (15, 4), exactly 6
                                // to the left, back to the start.
                                lineTo(15.378f, 6.102f)
                                curveTo(15.134f, 5.448f, 15.0f, 4.739f, 15.0f, 4.0f)
                                curveTo(15.0f, 3.86f, 15.005f, 3.72f, 15.014f, 3.582f)
                                close()
                                // Radius-2 circle around (12, 12.997). Being inside both circles,
                                // its interior is left clear under even-odd fill.
                                moveTo(12.0f, 10.997f)
                                curveTo(10.895f, 10.997f, 10.0f, 11.892f, 10.0f, 12.997f)
                                curveTo(10.0f, 14.101f, 10.895f, 14.997f, 12.0f, 14.997f)
                                curveTo(13.104f, 14.997f, 14.0f, 14.101f, 14.0f, 12.997f)
                                curveTo(14.0f, 11.892f, 13.104f, 10.997f, 12.0f, 10.997f)
                                close()
                                // Radius-4 circle around the same centre. The band between it and
                                // the radius-2 circle lies inside one contour only, so it is
                                // painted as the ring.
                                moveTo(8.0f, 12.997f)
                                curveTo(8.0f, 10.787f, 9.791f, 8.997f, 12.0f, 8.997f)
                                curveTo(14.209f, 8.997f, 16.0f, 10.787f, 16.0f, 12.997f)
                                curveTo(16.0f, 15.206f, 14.209f, 16.997f, 12.0f, 16.997f)
                                curveTo(9.791f, 16.997f, 8.0f, 15.206f, 8.0f, 12.997f)
                                close()
                        }
                        // The second path fills the dot with non-zero winding in its own colour
                        // and is drawn after the frame.
                        path(
                                fill = SolidColor(Color(0xFFE6341C)),
                                fillAlpha = 1.0f,
                                stroke = null,
                                strokeAlpha = 1.0f,
                                strokeLineWidth = 0.0f,
                                strokeLineCap = StrokeCap.Butt,
                                strokeLineJoin = StrokeJoin.Miter,
                                strokeLineMiter = 4.0f,
                                pathFillType = PathFillType.NonZero
                        ) { 
                                // Moves to the centre (21, 4), then 4 left to (17, 4). Two
                                // half-circle arcs of radius 4 run to (25, 4) and back, completing
                                // the circle.
                                moveTo(21.0f, 4.0f)
                                moveToRelative(-4.0f, 0.0f)
                                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
                        }
                }
                .build()
                return _SettingsWDot!!
        }

/**
 * Null until SettingsWDot is first read, then holds the built vector.
 */
private var _SettingsWDot: ImageVector? = null
