/*
 * Builds a 16 by 16 smiling-face vector the first time the property is read and keeps it in a
 * file-private variable, so later reads return the same ImageVector. The getter checks that cache,
 * and otherwise fills a single even-odd path with a ring, two eye dots and a mouth band, builds it
 * and stores it. A preview renders the icon inside the theme.
 */
package ru.x5.una.ui.icons.x16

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

val UnaIcons.x16.EmojiSmile: ImageVector
    get() {
        // Cache hit. The !! is needed because Kotlin does not smart-cast a mutable top-level
        // property after a null check.
        if (_emojiSmile != null) {
            return _emojiSmile!!
        }
        _emojiSmile = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiSmile",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Every shape shares this one black path. Icon normally tints it, and the EvenOdd fill
            // is what turns nested subpaths into holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Inner circle of radius 5.5 about (8,8). Its control offset 3.0376 is 5.5 ×
                // 0.5523, which keeps four cubic segments close to a true circle.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                close()
                // Outer circle of radius 7 about the same centre, with offset 7 × 0.5523 ≈ 3.866.
                // Under even-odd the inner circle becomes a hole, leaving a ring 1.5 units wide.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // Left eye, a circle of radius 1 at (6,6). It lies inside the hole, so it is
                // crossed a third time and even-odd fills it again, whatever its winding
                // direction.
                moveTo(6.0f, 7.0f)
                curveTo(6.55228f, 7.0f, 7.0f, 6.55228f, 7.0f, 6.0f)
                curveTo(7.0f, 5.44772f, 6.55228f, 5.0f, 6.0f, 5.0f)
                curveTo(5.44772f, 5.0f, 5.0f, 5.44772f, 5.0f, 6.0f)
                curveTo(5.0f, 6.55228f, 5.44772f, 7.0f, 6.0f, 7.0f)
                close()
                // Right eye, radius 1 at (10,6), the mirror of the left one about x = 8.
                moveTo(11.0f, 6.0f)
                curveTo(11.0f, 6.55228f, 10.5523f, 7.0f, 10.0f, 7.0f)
                curveTo(9.44771f, 7.0f, 9.0f, 6.55228f, 9.0f, 6.0f)
                curveTo(9.0f, 5.44772f, 9.44771f, 5.0f, 10.0f, 5.0f)
                curveTo(10.5523f, 5.0f, 11.0f, 5.44772f, 11.0f, 6.0f)
                close()
                // Mouth band. It starts at the right end, turns around a rounded right tip,
                // follows an upper arc through (8,10.5), turns around the left tip and returns
                // along a lower arc through (8,12), so it is 1.5 units thick at the centre.
                moveTo(11.8637f, 9.03528f)
                curveTo(11.9709f, 8.63518f, 11.7335f, 8.22392f, 11.3334f, 8.11672f)
                curveTo(10.9333f, 8.00951f, 10.522f, 8.24695f, 10.4148f, 8.64705f)
                curveTo(10.2724f, 9.17863f, 9.95851f, 9.64836f, 9.5219f, 9.98338f)
                curveTo(9.08529f, 10.3184f, 8.55034f, 10.5f, 8.0f, 10.5f)
                curveTo(7.44966f, 10.5f, 6.91471f, 10.3184f, 6.4781f, 9.98338f)
                curveTo(6.04149f, 9.64836f, 5.72762f, 9.17863f, 5.58519f, 8.64705f)
                curveTo(5.47798f, 8.24695f, 5.06673f, 8.00951f, 4.66663f, 8.11672f)
                curveTo(4.26653f, 8.22392f, 4.02909f, 8.63518f, 4.1363f, 9.03528f)
                curveTo(4.3642f, 9.88581f, 4.86638f, 10.6374f, 5.56495f, 11.1734f)
                curveTo(6.26353f, 11.7094f, 7.11946f, 12.0f, 8.0f, 12.0f)
                curveTo(8.88054f, 12.0f, 9.73647f, 11.7094f, 10.435f, 11.1734f)
                curveTo(11.1336f, 10.6374f, 11.6358f, 9.88581f, 11.8637f, 9.03528f)
                close()
            }
        }.build()
        // The value was just assigned, so !! cannot fail here.
        return _emojiSmile!!
    }

/**
 * Null until EmojiSmile is first read, and after that it holds the built vector.
 */
private var _emojiSmile: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the previewed icon as decorative for accessibility.
        Icon(imageVector = UnaIcons.x16.EmojiSmile, contentDescription = null)
    }
}
