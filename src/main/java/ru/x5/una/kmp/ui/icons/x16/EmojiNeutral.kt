/*
 * Lazily builds and caches a 16×16 face icon, exposed as EmojiNeutral on UnaIcons.x16. One
 * even-odd path holds an outer circle (radius 7) and an inner circle (radius 5.5) around (8, 8),
 * two radius-1 eyes at (6, 7) and (10, 7), and a rounded horizontal bar for the mouth. The first
 * read builds the vector and stores it in a private variable that later reads return.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Cache for the icon; null until EmojiNeutral is first read.
 */
@Suppress("ObjectPropertyName")
private var _emojiNeutral: ImageVector? = null

public val UnaIcons.x16.EmojiNeutral: ImageVector
    get() {
        // Return the already built vector on every read after the first.
        if (_emojiNeutral != null) {
            return _emojiNeutral!!
        }
        // A 16-unit viewport at 16 dp makes one path unit equal one dp at default size.
        _emojiNeutral = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiNeutral",
            defaultWidth = Dp(16.0f),
            defaultHeight = Dp(16.0f),
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Even-odd matters here: a point between the two circles crosses one edge and is
            // filled, so the face outline is a 1.5-unit ring, while eyes and mouth inside the
            // inner circle cross three edges and are filled again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd,
            ) {
                // Inner circle of radius 5.5, from (13.5, 8) around (8, 8); 11.0376 is 8 + 5.5 ×
                // 0.55228.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                close()
                // Outer circle of radius 7; 11.866 is 8 + 7 × 0.55228, the same circle
                // approximation scaled up.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                moveTo(6.0f, 8.0f)
                curveTo(6.55228f, 8.0f, 7.0f, 7.55228f, 7.0f, 7.0f)
                curveTo(7.0f, 6.44772f, 6.55228f, 6.0f, 6.0f, 6.0f)
                curveTo(5.44772f, 6.0f, 5.0f, 6.44772f, 5.0f, 7.0f)
                curveTo(5.0f, 7.55228f, 5.44772f, 8.0f, 6.0f, 8.0f)
                close()
                moveTo(11.0f, 7.0f)
                curveTo(11.0f, 7.55228f, 10.5523f, 8.0f, 10.0f, 8.0f)
                curveTo(9.44771f, 8.0f, 9.0f, 7.55228f, 9.0f, 7.0f)
                curveTo(9.0f, 6.44772f, 9.44771f, 6.0f, 10.0f, 6.0f)
                curveTo(10.5523f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f)
                close()
                // Mouth: a capsule 1.5 units tall from y 9.25 to 10.75 whose ends are half-circles
                // of radius 0.75 centred at x 5.5 and 10.5, so it spans x 4.75 to 11.25.
                moveTo(5.5f, 9.25f)
                curveTo(5.08579f, 9.25f, 4.75f, 9.58579f, 4.75f, 10.0f)
                curveTo(4.75f, 10.4142f, 5.08579f, 10.75f, 5.5f, 10.75f)
                horizontalLineTo(10.5f)
                curveTo(10.9142f, 10.75f, 11.25f, 10.4142f, 11.25f, 10.0f)
                curveTo(11.25f, 9.58579f, 10.9142f, 9.25f, 10.5f, 9.25f)
                horizontalLineTo(5.5f)
                close()
            }
        }
            .build()
        return _emojiNeutral!!
    }
