/*
 * Builds a 24 by 24 vector icon on the first read of the SoundOn property and caches it in a
 * file-private variable, so later reads return the same ImageVector. It has one black even-odd
 * path: a closed body outline with two inner contours cut out as holes, plus two closed arcs on
 * the right with round caps at both ends.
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

/**
 * Stays null until the first read builds the vector; every later read returns this instance.
 */
private var _soundOn: ImageVector? = null

public val UnaIcons.x24.SoundOn: ImageVector
    get() {
        if (_soundOn != null) return _soundOn!!
        // A 24-unit viewport at 24.dp makes one path unit equal 1 dp at the default size.
        _soundOn = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SoundOn", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the black fill draws, because stroke is null. EvenOdd turns any region enclosed
            // by two contours into a gap.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // This outer contour runs from (13.1056, 3.3292) down the right side at x 16,
                // across the bottom to x 4, and up the left side with 3-unit rounded corners.
                moveTo(13.1056f, 3.3292f)
                curveTo(14.4354f, 2.6643f, 16.0f, 3.6313f, 16.0f, 5.11806f)
                verticalLineTo(18.882f)
                curveTo(16.0f, 20.3688f, 14.4354f, 21.3357f, 13.1056f, 20.6708f)
                lineTo(6.76393f, 17.5f)
                horizontalLineTo(4.0f)
                curveTo(2.34315f, 17.5f, 1.0f, 16.1569f, 1.0f, 14.5f)
                verticalLineTo(9.50002f)
                curveTo(1.0f, 7.84317f, 2.34315f, 6.50002f, 4.0f, 6.50002f)
                horizontalLineTo(6.76393f)
                lineTo(13.1056f, 3.3292f)
                close()
                // Point (4.5, 12) is inside both this rectangle and the outer contour, so it stays
                // unfilled.
                moveTo(6.0f, 8.50002f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 8.50002f, 3.0f, 8.94774f, 3.0f, 9.50002f)
                verticalLineTo(14.5f)
                curveTo(3.0f, 15.0523f, 3.44772f, 15.5f, 4.0f, 15.5f)
                horizontalLineTo(6.0f)
                verticalLineTo(8.50002f)
                close()
                // At x 10 this quad spans y 7.118 to 16.882 inside the outer contour, so point
                // (10, 12) is enclosed twice and the quad is cut out.
                moveTo(8.0f, 15.882f)
                lineTo(14.0f, 18.882f)
                verticalLineTo(5.11806f)
                lineTo(8.0f, 8.11806f)
                verticalLineTo(15.882f)
                close()
                // This outer arc lies between radii reaching x 24 and x 22 at y 12.0036. Each end
                // closes with a radius-1 round cap, for example the one around (20.66, 17.66).
                moveTo(23.3149f, 8.55945f)
                curveTo(23.7672f, 9.65138f, 24.0f, 10.8217f, 24.0f, 12.0036f)
                curveTo(24.0f, 13.1855f, 23.7672f, 14.3558f, 23.3149f, 15.4478f)
                curveTo(22.8626f, 16.5397f, 22.1997f, 17.5318f, 21.364f, 18.3676f)
                curveTo(20.9734f, 18.7581f, 20.3403f, 18.7581f, 19.9497f, 18.3676f)
                curveTo(19.5592f, 17.977f, 19.5592f, 17.3439f, 19.9497f, 16.9533f)
                curveTo(20.5998f, 16.3033f, 21.1154f, 15.5317f, 21.4672f, 14.6824f)
                curveTo(21.8189f, 13.8331f, 22.0f, 12.9229f, 22.0f, 12.0036f)
                curveTo(22.0f, 11.0843f, 21.8189f, 10.1741f, 21.4672f, 9.32482f)
                curveTo(21.1154f, 8.47554f, 20.5998f, 7.70386f, 19.9497f, 7.05385f)
                curveTo(19.5592f, 6.66333f, 19.5592f, 6.03016f, 19.9497f, 5.63964f)
                curveTo(20.3403f, 5.24911f, 20.9734f, 5.24911f, 21.364f, 5.63964f)
                curveTo(22.1997f, 6.47537f, 22.8626f, 7.46752f, 23.3149f, 8.55945f)
                close()
                // The inner arc spans x 19 to 21 at y 12.0036 and is capped at both ends, from
                // (19.24, 7.76) round to (17.83, 9.18) and from (17.83, 14.83) round to (19.24,
                // 16.25).
                moveTo(21.0f, 12.0036f)
                curveTo(21.0f, 11.2157f, 20.8448f, 10.4355f, 20.5433f, 9.7075f)
                curveTo(20.2417f, 8.97955f, 19.7998f, 8.31811f, 19.2426f, 7.76096f)
                curveTo(18.8521f, 7.37043f, 18.219f, 7.37044f, 17.8284f, 7.76096f)
                curveTo(17.4379f, 8.15148f, 17.4379f, 8.78465f, 17.8284f, 9.17517f)
                curveTo(18.1999f, 9.54661f, 18.4945f, 9.98756f, 18.6955f, 10.4729f)
                curveTo(18.8965f, 10.9582f, 19.0f, 11.4783f, 19.0f, 12.0036f)
                curveTo(19.0f, 12.5289f, 18.8965f, 13.049f, 18.6955f, 13.5343f)
                curveTo(18.4945f, 14.0196f, 18.1999f, 14.4606f, 17.8284f, 14.832f)
                curveTo(17.4379f, 15.2226f, 17.4379f, 15.8557f, 17.8284f, 16.2462f)
                curveTo(18.219f, 16.6368f, 18.8521f, 16.6368f, 19.2426f, 16.2462f)
                curveTo(19.7998f, 15.6891f, 20.2417f, 15.0277f, 20.5433f, 14.2997f)
                curveTo(20.8448f, 13.5717f, 21.0f, 12.7915f, 21.0f, 12.0036f)
                close()
            }
        }.build()
        // This reads the value stored just above.
        return _soundOn!!
    }
