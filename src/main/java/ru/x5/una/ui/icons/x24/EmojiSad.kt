/*
 * Builds a 24×24 sad-face icon as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x24. The vector is built on the first read and stored in a file-private variable, so
 * every later read returns that same instance. The drawing is one filled path with the even-odd
 * rule: two concentric circles make a ring, and a frowning mouth band and two eye dots sit inside
 * it. A design-time preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs, then holds the vector that the getter returns on every later
 * read.
 */
private var _emojiSad: ImageVector? = null

public val UnaIcons.x24.EmojiSad: ImageVector
    get() {
        // After the first build, the cached vector is returned without being rebuilt.
        if (_emojiSad != null) {
            return _emojiSad!!
        }
        // The viewport is 24×24 units and the default size is 24dp, so at default size one path
        // unit equals one dp.
        _emojiSad = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiSad",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Only the fill is drawn, because stroke is null, so the stroke width, cap, join and
            // miter settings change nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Inner circle, radius 8 around (12,12), made of four cubic quarter-arcs; the
                // control offset 4.4183 is 8 × 0.5523, the usual Bézier circle constant.
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 16.4183f, 16.4183f, 20.0f, 12.0f, 20.0f)
                curveTo(7.58172f, 20.0f, 4.0f, 16.4183f, 4.0f, 12.0f)
                curveTo(4.0f, 7.58172f, 7.58172f, 4.0f, 12.0f, 4.0f)
                curveTo(16.4183f, 4.0f, 20.0f, 7.58172f, 20.0f, 12.0f)
                close()
                // Outer circle, radius 10; under even-odd, points between radius 8 and 10 cross
                // one edge and are filled, while points inside radius 8 cross two and stay empty,
                // leaving a ring 2 units wide.
                moveTo(22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.47715f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.47715f, 6.47715f, 2.0f, 12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.47715f, 22.0f, 12.0f)
                close()
                // Mouth: a closed band with rounded ends near (8.46,15.95) and (15.54,15.95). Its
                // middle runs between y 13.49 and 15.49, above the ends, so it bows upward into a
                // frown; it lies inside both circles, so the crossing count is odd and it is
                // filled.
                moveTo(7.75753f, 15.2427f)
                curveTo(7.36701f, 15.6332f, 7.36701f, 16.2663f, 7.75753f, 16.6569f)
                curveTo(8.14806f, 17.0474f, 8.78122f, 17.0474f, 9.17175f, 16.6569f)
                curveTo(9.54318f, 16.2854f, 9.98414f, 15.9908f, 10.4694f, 15.7898f)
                curveTo(10.9547f, 15.5888f, 11.4749f, 15.4853f, 12.0002f, 15.4853f)
                curveTo(12.5255f, 15.4853f, 13.0456f, 15.5888f, 13.5309f, 15.7898f)
                curveTo(14.0162f, 15.9908f, 14.4572f, 16.2854f, 14.8286f, 16.6569f)
                curveTo(15.2191f, 17.0474f, 15.8523f, 17.0474f, 16.2428f, 16.6569f)
                curveTo(16.6333f, 16.2663f, 16.6333f, 15.6332f, 16.2428f, 15.2427f)
                curveTo(15.6857f, 14.6855f, 15.0242f, 14.2435f, 14.2963f, 13.942f)
                curveTo(13.5683f, 13.6405f, 12.7881f, 13.4853f, 12.0002f, 13.4853f)
                curveTo(11.2122f, 13.4853f, 10.432f, 13.6405f, 9.70407f, 13.942f)
                curveTo(8.97612f, 14.2435f, 8.31468f, 14.6855f, 7.75753f, 15.2427f)
                close()
                // Left eye: a circle of radius 1.5 at (9.5,10.5), filled because it lies inside
                // the empty inner disc.
                moveTo(11.0f, 10.5f)
                curveTo(11.0f, 11.3284f, 10.3284f, 12.0f, 9.5f, 12.0f)
                curveTo(8.67157f, 12.0f, 8.0f, 11.3284f, 8.0f, 10.5f)
                curveTo(8.0f, 9.67157f, 8.67157f, 9.0f, 9.5f, 9.0f)
                curveTo(10.3284f, 9.0f, 11.0f, 9.67157f, 11.0f, 10.5f)
                close()
                // Right eye, mirrored about x = 12 at (14.5,10.5).
                moveTo(14.5f, 12.0f)
                curveTo(15.3284f, 12.0f, 16.0f, 11.3284f, 16.0f, 10.5f)
                curveTo(16.0f, 9.67157f, 15.3284f, 9.0f, 14.5f, 9.0f)
                curveTo(13.6716f, 9.0f, 13.0f, 9.67157f, 13.0f, 10.5f)
                curveTo(13.0f, 11.3284f, 13.6716f, 12.0f, 14.5f, 12.0f)
                close()
            }
        }.build()

        // The variable was assigned on the statement above, so it is non-null here.
        return _emojiSad!!
    }

/**
 * Draws the icon in the theme with no content description, for the IDE preview only.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.EmojiSad,
            contentDescription = null
        )
    }
}
