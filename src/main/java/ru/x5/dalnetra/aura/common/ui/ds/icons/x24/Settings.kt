/*
 * Defines a 24 by 24 dp vector icon as an extension property on HaloIcons.X24. The icon is built
 * on first read and kept in a private file-level field for later reads. Its single black path uses
 * even-odd fill over four closed contours: two rounded six-sided outlines and two circles, so the
 * result is a six-sided frame around a ring.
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

public val HaloIcons.X24.Settings: ImageVector
        get() {
                // Returns the cached vector once it exists. The non-null assertion is needed
                // because a mutable top-level var cannot be smart-cast after the null check.
                if (_Settings != null) {
                        return _Settings!!
                }
                _Settings = ImageVector.Builder(
                        name = "Medium.Settings",
                        defaultWidth = 24.0.dp,
                        defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                ).apply {
                        // Even-odd fill counts how many contours enclose a point. Between the two
                        // outlines it is one, so that band is painted. Inside the inner outline
                        // but outside the big circle it is two, so that area is clear. Between the
                        // circles it is three, so that band is painted, and inside the small
                        // circle it is four, so that area is clear.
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
                                // Outer outline: straight edges, with cubic curves rounding each
                                // of the six corners. It starts and ends at the top corner (13.5,
                                // 1.708).
                                moveTo(13.5f, 1.708f)
                                curveTo(12.572f, 1.172f, 11.428f, 1.172f, 10.5f, 1.708f)
                                lineTo(3.84f, 5.553f)
                                curveTo(2.912f, 6.089f, 2.34f, 7.079f, 2.34f, 8.151f)
                                verticalLineTo(15.842f)
                                curveTo(2.34f, 16.914f, 2.912f, 17.904f, 3.84f, 18.44f)
                                lineTo(10.5f, 22.285f)
                                curveTo(11.428f, 22.821f, 12.572f, 22.821f, 13.5f, 22.285f)
                                lineTo(20.16f, 18.44f)
                                curveTo(21.088f, 17.904f, 21.66f, 16.914f, 21.66f, 15.842f)
                                verticalLineTo(8.151f)
                                curveTo(21.66f, 7.079f, 21.088f, 6.089f, 20.16f, 5.553f)
                                lineTo(13.5f, 1.708f)
                                close()
                                // Inner outline sits 2 units inside the outer one on the sides (x
                                // 4.34 and 19.66 against 2.34 and 21.66), which sets the frame
                                // width.
                                moveTo(11.5f, 3.44f)
                                curveTo(11.809f, 3.261f, 12.191f, 3.261f, 12.5f, 3.44f)
                                lineTo(19.16f, 7.285f)
                                curveTo(19.47f, 7.464f, 19.66f, 7.794f, 19.66f, 8.151f)
                                verticalLineTo(15.842f)
                                curveTo(19.66f, 16.199f, 19.47f, 16.529f, 19.16f, 16.708f)
                                lineTo(12.5f, 20.553f)
                                curveTo(12.191f, 20.732f, 11.809f, 20.732f, 11.5f, 20.553f)
                                lineTo(4.84f, 16.708f)
                                curveTo(4.53f, 16.529f, 4.34f, 16.199f, 4.34f, 15.842f)
                                verticalLineTo(8.151f)
                                curveTo(4.34f, 7.794f, 4.53f, 7.464f, 4.84f, 7.285f)
                                lineTo(11.5f, 3.44f)
                                close()
                                // Circle of radius 2 around (12, 11.997), drawn as four quarter
                                // curves; it forms the ring's hole.
                                moveTo(10.0f, 11.997f)
                                curveTo(10.0f, 10.892f, 10.895f, 9.997f, 12.0f, 9.997f)
                                curveTo(13.104f, 9.997f, 14.0f, 10.892f, 14.0f, 11.997f)
                                curveTo(14.0f, 13.101f, 13.104f, 13.997f, 12.0f, 13.997f)
                                curveTo(10.895f, 13.997f, 10.0f, 13.101f, 10.0f, 11.997f)
                                close()
                                // Circle of radius 4 around the same centre; with the previous
                                // circle it leaves a ring 2 units wide.
                                moveTo(12.0f, 7.997f)
                                curveTo(9.791f, 7.997f, 8.0f, 9.787f, 8.0f, 11.997f)
                                curveTo(8.0f, 14.206f, 9.791f, 15.997f, 12.0f, 15.997f)
                                curveTo(14.209f, 15.997f, 16.0f, 14.206f, 16.0f, 11.997f)
                                curveTo(16.0f, 9.787f, 14.209f, 7.997f, 12.0f, 7.997f)
                                close()
                        }
                }
                .build()
                return _Settings!!
        }

/**
 * Null until the first read, then the built vector.
 */
private var _Settings: ImageVector? = null
