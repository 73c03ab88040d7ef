/*
 * Defines a 24 by 24 dp filled star icon as an extension property on UnaIcons.x24. It is built on
 * first read through ImageVector.Builder and cached in a file-private variable for later reads.
 * The single black path is symmetric about x = 12: five cubic curves round the star's tips, and
 * straight lines join them through five inner corners.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.StarFilled: ImageVector
    get() {
        // Returns the cached vector once it has been built; the null check on the same field is
        // what lets the !! reads go through.
        if (_starFilled != null) {
            return _starFilled!!
        }
        _starFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.StarFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One closed, non-self-overlapping subpath, so the EvenOdd rule fills the same area a
            // nonzero rule would. The stroke is null and its width is 0, so only the fill draws.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts just right of the top tip at (13.36, 2.57). The next curve rounds the tip
                // with control points at y 1.40 and ends at the mirrored point (10.64, 2.57).
                moveTo(13.3621f, 2.56546f
                )
                curveTo(12.826f, 1.40315f, 11.174f, 1.40315f, 10.6379f, 2.56546f
                )
                lineTo(8.50501f, 7.18955f
                )
                lineTo(3.44814f, 7.78912f
                )
                curveTo(2.17705f, 7.93983f, 1.66657f, 9.51091f, 2.60632f, 10.38f
                )
                lineTo(6.345f, 13.8374f
                )
                lineTo(5.35257f, 18.832f
                )
                curveTo(5.10311f, 20.0875f, 6.43955f, 21.0585f, 7.55647f, 20.4333f
                )
                // Inner corner at the bottom centre, (12, 17.95), between the two lower tips. Each
                // point on one side mirrors its partner across x = 12; for example, 6.345 and
                // 17.655 both sit 5.655 from the centre.
                lineTo(12f, 17.946f
                )
                lineTo(16.4435f, 20.4333f
                )
                curveTo(17.5604f, 21.0585f, 18.8969f, 20.0875f, 18.6474f, 18.832f
                )
                lineTo(17.655f, 13.8374f
                )
                lineTo(21.3937f, 10.38f
                )
                curveTo(22.3334f, 9.51091f, 21.8229f, 7.93983f, 20.5518f, 7.78912f
                )
                lineTo(15.495f, 7.18955f
                )
                // Returns exactly to the start point, so close() adds no visible extra segment.
                lineTo(13.3621f, 2.56546f
                )
                close()
            }
        }.build()

        return _starFilled!!
    }

/**
 * Cache for the getter: null until the first read, then holding the built star.
 */
private var _starFilled: ImageVector? = null
