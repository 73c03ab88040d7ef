/*
 * Lazily builds a 16×16 vector icon from a single even-odd filled black path and caches it in a
 * private top-level variable, so the builder runs only on the first read. The path holds a
 * 1.5-unit ring, two dots one unit lower than in EmojiSad, and a straight rounded bar in place of
 * the arc.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.EmojiSad2: ImageVector
    get() {
        // Return the cached instance once it exists, so the path is built only once.
        if (_emojiSad2 != null) {
            return _emojiSad2!!
        }
        _emojiSad2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiSad2",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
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
                // Inner circle of radius 5.5 around (8, 8). The quarter-arc control offset is 5.5
                // × 0.5523 ≈ 3.0376.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                close()
                // Outer circle of radius 7, with control offset ≈ 3.866. The gap between this
                // circle and the inner one gives the 1.5-unit ring.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // Dot of radius 1 centred at (6, 8). The next contour draws the matching dot at
                // (10, 8).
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
                // Capsule from x 4.75 to 11.25 and y 10.25 to 11.75. Its semicircular ends have
                // radius 0.75, with control offset 0.75 × 0.5523 ≈ 0.4142.
                moveTo(5.5f, 10.25f)
                curveTo(5.08579f, 10.25f, 4.75f, 10.5858f, 4.75f, 11.0f)
                curveTo(4.75f, 11.4142f, 5.08579f, 11.75f, 5.5f, 11.75f)
                horizontalLineTo(10.5f)
                curveTo(10.9142f, 11.75f, 11.25f, 11.4142f, 11.25f, 11.0f)
                curveTo(11.25f, 10.5858f, 10.9142f, 10.25f, 10.5f, 10.25f)
                horizontalLineTo(5.5f)
                close()
            }
        }.build()

        // Always non-null after the assignment above.
        return _emojiSad2!!
    }

/**
 * Backing cache for the property. It is null until the first read builds the vector.
 */
private var _emojiSad2: ImageVector? = null
