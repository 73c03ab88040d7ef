/*
 * Supplies the 24 dp EmojiLaugh icon, a smiling face, as a Compose vector built on the first read
 * and cached in a private variable; the preview draws it inside UnaThemeV2. Its five closed
 * subpaths share one even-odd path, so how they nest decides what is filled.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

private var _emojiLaugh: ImageVector? = null

val UnaIcons.x24.EmojiLaugh: ImageVector
    get() = _emojiLaugh ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiLaugh",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Even-odd fill paints a point enclosed by an odd number of subpaths: (12, 6) lies in both
        // large circles and stays clear, the ring between radius 8 and 10 lies in one and is
        // painted, and the eyes and mouth lie in three and are painted.
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd
        ) {
            // Inner circle of radius 8 about (12, 12), drawn as four quarter-arc cubics.
            moveTo(20f, 12f)
            curveTo(20f, 16.4183f, 16.4183f, 20f, 12f, 20f)
            curveTo(7.58172f, 20f, 4f, 16.4183f, 4f, 12f)
            curveTo(4f, 7.58172f, 7.58172f, 4f, 12f, 4f)
            curveTo(16.4183f, 4f, 20f, 7.58172f, 20f, 12f)
            close()
            // Outer circle of radius 10; together with the inner one it leaves a ring 2 units
            // wide.
            moveTo(22f, 12f)
            curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
            curveTo(6.47715f, 22f, 2f, 17.5228f, 2f, 12f)
            curveTo(2f, 6.47715f, 6.47715f, 2f, 12f, 2f)
            curveTo(17.5228f, 2f, 22f, 6.47715f, 22f, 12f)
            close()
            // Eyes: circles of radius 1.5 centred at (9.5, 8.5) and (14.5, 8.5).
            moveTo(9.5f, 10f)
            curveTo(10.3284f, 10f, 11f, 9.32843f, 11f, 8.5f)
            curveTo(11f, 7.67157f, 10.3284f, 7f, 9.5f, 7f)
            curveTo(8.67157f, 7f, 8f, 7.67157f, 8f, 8.5f)
            curveTo(8f, 9.32843f, 8.67157f, 10f, 9.5f, 10f)
            close()
            moveTo(16f, 8.5f)
            curveTo(16f, 9.32843f, 15.3284f, 10f, 14.5f, 10f)
            curveTo(13.6716f, 10f, 13f, 9.32843f, 13f, 8.5f)
            curveTo(13f, 7.67157f, 13.6716f, 7f, 14.5f, 7f)
            curveTo(15.3284f, 7f, 16f, 7.67157f, 16f, 8.5f)
            close()
            // Mouth: a flat top along y = 12 with rounded ends and a bottom arc reaching (12, 18).
            moveTo(17.6697f, 13.9632f)
            curveTo(18.0312f, 12.9194f, 17.1046f, 12f, 16f, 12f)
            // Two collinear segments meet at x = 12; the fill is the same as with one segment from
            // 16 to 8.
            horizontalLineTo(12f)
            horizontalLineTo(8f)
            curveTo(6.89543f, 12f, 5.96885f, 12.9194f, 6.33026f, 13.9632f)
            curveTo(6.36906f, 14.0752f, 6.41123f, 14.1863f, 6.45672f, 14.2961f)
            curveTo(6.75825f, 15.0241f, 7.20021f, 15.6855f, 7.75736f, 16.2426f)
            curveTo(8.31451f, 16.7998f, 8.97595f, 17.2417f, 9.7039f, 17.5433f)
            curveTo(10.4319f, 17.8448f, 11.2121f, 18f, 12f, 18f)
            curveTo(12.7879f, 18f, 13.5681f, 17.8448f, 14.2961f, 17.5433f)
            curveTo(15.0241f, 17.2417f, 15.6855f, 16.7998f, 16.2426f, 16.2426f)
            curveTo(16.7998f, 15.6855f, 17.2417f, 15.0241f, 17.5433f, 14.2961f)
            curveTo(17.5888f, 14.1863f, 17.6309f, 14.0752f, 17.6697f, 13.9632f)
            close()
        }
    }.build().also { _emojiLaugh = it }

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.EmojiLaugh,
            contentDescription = null
        )
    }
}
