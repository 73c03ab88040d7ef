/*
 * Defines a second 16×16 face icon on UnaIcons.x16, built on first read and cached in a
 * file-private field. It is a single even-odd black path: the same ring as EmojiSad, two eyes one
 * unit lower, and a straight, round-ended mouth. A preview shows it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Builds the vector only while _emojiSad2 is null; every later read returns that stored instance.
 */
val UnaIcons.x16.EmojiSad2: ImageVector
    get() {
        if (_emojiSad2 != null) {
            return _emojiSad2!!
        }
        _emojiSad2 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiSad2", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // Even-odd fill makes the inner circle cut a hole in the outer one, while the eyes and
            // mouth inside that hole are enclosed once and get painted.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Inner circle of radius 5.5 and, next, outer circle of radius 7, both centred at
                // (8, 8), each made of four cubic quarter-arcs.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                close()
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // Eyes are radius-1 circles centred at (6, 8) and (10, 8).
                moveTo(6.0f, 9.0f)
                curveTo(6.55228f, 9.0f, 7.0f, 8.55228f, 7.0f, 8.0f)
                curveTo(7.0f, 7.44772f, 6.55228f, 7.0f, 6.0f, 7.0f)
                curveTo(5.44772f, 7.0f, 5.0f, 7.44772f, 5.0f, 8.0f)
                curveTo(5.0f, 8.55228f, 5.44772f, 9.0f, 6.0f, 9.0f)
                close()
                moveTo(11.0f, 8.0f)
                curveTo(11.0f, 8.55228f, 10.5523f, 9.0f, 10.0f, 9.0f)
                curveTo(9.44771f, 9.0f, 9.0f, 8.55228f, 9.0f, 8.0f)
                curveTo(9.0f, 7.44772f, 9.44771f, 7.0f, 10.0f, 7.0f)
                curveTo(10.5523f, 7.0f, 11.0f, 7.44772f, 11.0f, 8.0f)
                close()
                // Mouth: a capsule 1.5 units tall between y = 10.25 and 11.75, running from x =
                // 4.75 to 11.25. Half-circle ends of radius 0.75 are joined by the two
                // horizontalLineTo edges, giving a flat line with round caps.
                moveTo(5.5f, 10.25f)
                curveTo(5.08579f, 10.25f, 4.75f, 10.5858f, 4.75f, 11.0f)
                curveTo(4.75f, 11.4142f, 5.08579f, 11.75f, 5.5f, 11.75f)
                horizontalLineTo(10.5f)
                curveTo(10.9142f, 11.75f, 11.25f, 11.4142f, 11.25f, 11.0f)
                curveTo(11.25f, 10.5858f, 10.9142f, 10.25f, 10.5f, 10.25f)
                horizontalLineTo(5.5f)
                close()
            }
        }
            .build()
        // Safe to force here because the field was assigned just above.
        return _emojiSad2!!
    }

/**
 * Design-time preview. The Icon's default tint replaces the black fill with the theme's content
 * colour.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.EmojiSad2, contentDescription = null)
    }
}

/**
 * Cache for the getter; null means the vector has not been built yet.
 */
private var _emojiSad2: ImageVector? = null
