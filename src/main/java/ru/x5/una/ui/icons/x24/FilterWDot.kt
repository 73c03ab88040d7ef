/*
 * Lazily builds a 25 by 25 dp funnel outline with a red dot at its top-right corner, and previews
 * it, using the same cache-on-first-read getter as Filter. The funnel path is drawn first and the
 * dot second, so the dot is painted on top. The funnel leaves a curved gap around the dot instead
 * of running under it.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * A separate cache for this icon, null until FilterWDot is first read.
 */
private var _filterWDot: ImageVector? = null

/**
 * Фильтр с точкой
 *
 * Размер 25x25 пикселей
 */
public val UnaIcons.x24.FilterWDot: ImageVector
    get() {
        if (_filterWDot != null) {
            return _filterWDot!!
        }
        // Size and viewport are both 25, so path units map one to one onto dp. The funnel sits one
        // unit lower than in Filter, with its top edge at y 3.
        _filterWDot = Builder(
            name               = "ru.x5.una.ui.theme.v2.UnaThemeV2.FilterWDot",
            defaultWidth       = 25.0.dp,
            defaultHeight      = 25.0.dp,
            viewportWidth      = 25.0f,
            viewportHeight     = 25.0f,
            autoMirror         = false
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke =
            null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
            Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
            EvenOdd) {
                // A single closed loop traces both the inner and outer edges, and stays open on
                // the side where the dot sits. Its points next to the dot lie 6 units from the dot
                // centre (21, 4), which is radius 4 plus a 2-unit gap. For example, for (15.083,
                // 5), dx is -5.917 and dy is 1, and 35.01 + 1 = 36.
                moveTo(18.2841f, 9.35156f)
                curveTo(17.683f, 9.0459f, 17.1403f, 8.64195f, 16.6771f, 8.16088f)
                lineTo(13.1961f, 12.8652f)
                curveTo(13.0688f, 13.0373f, 13.0f, 13.2458f, 13.0f, 13.46f)
                verticalLineTo(20.382f)
                lineTo(11.0f, 19.382f)
                verticalLineTo(13.46f)
                curveTo(11.0f, 13.2458f, 10.9313f, 13.0373f, 10.8039f, 12.8652f)
                lineTo(4.98396f, 5.0f)
                horizontalLineTo(15.083f)
                curveTo(15.0284f, 4.67479f, 15.0f, 4.34071f, 15.0f, 4.0f)
                curveTo(15.0f, 3.65929f, 15.0284f, 3.32521f, 15.083f, 3.0f)
                horizontalLineTo(3.00001f)
                curveTo(2.6224f, 3.0f, 2.27699f, 3.2127f, 2.10703f, 3.5499f)
                curveTo(1.93707f, 3.8871f, 1.97154f, 4.29128f, 2.19615f, 4.59482f)
                lineTo(9.00001f, 13.7897f)
                verticalLineTo(20.0f)
                curveTo(9.00001f, 20.3788f, 9.21401f, 20.725f, 9.55279f, 20.8944f)
                lineTo(13.5528f, 22.8944f)
                curveTo(13.8628f, 23.0494f, 14.2309f, 23.0329f, 14.5257f, 22.8507f)
                curveTo(14.8206f, 22.6684f, 15.0f, 22.3466f, 15.0f, 22.0f)
                verticalLineTo(13.7897f)
                lineTo(18.2841f, 9.35156f)
                close()
            }
            // Non-zero fill suits this single circle, and drawing it after the funnel puts the red
            // dot on top.
            path(fill = SolidColor(Color(0xFFE6341C)), fillAlpha = 1.0f, stroke =
            null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
            Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
            NonZero) {
                // Starts at the centre, steps 4 left to (17, 4), then draws two radius-4 half
                // circles to (25, 4) and back. A single arc whose start and end points are equal
                // would draw nothing.
                moveTo(21.0f, 4.0f)
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
                close()
            }
        }
            .build()
        return _filterWDot!!
    }

/**
 * With Icon's default tint, both paths take the local content color, so the dot shows red only
 * when tint is Color.Unspecified.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.FilterWDot, contentDescription = null)
    }
}
