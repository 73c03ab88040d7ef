/*
 * Supplies a 24 by 24 smiling face as a Compose ImageVector that is built once, when EmojiSmile is
 * first read, and then kept in a private file-level cache. A single black path with even-odd fill
 * draws a ring from two concentric circles, two eyes and an upturned mouth band. Later reads skip
 * the builder and return the stored vector.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Cache for the built vector; it stays null until the getter first runs.
 */
private var _emojiSmile: ImageVector? = null

public val UnaIcons.x24.EmojiSmile: ImageVector
    get() {
        // The double-bang is required because a mutable top-level var cannot be smart-cast after
        // this null check.
        if (_emojiSmile != null) {
            return _emojiSmile!!
        }
        _emojiSmile = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiSmile",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Under even-odd fill the face interior is enclosed twice and left empty, while the
            // eyes and mouth are enclosed three times and drawn filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 8 and outer circle of radius 10, both centred at (12,12),
                // form a ring 2 units wide.
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 16.4183f, 16.4183f, 20.0f, 12.0f, 20.0f)
                curveTo(7.58172f, 20.0f, 4.0f, 16.4183f, 4.0f, 12.0f)
                curveTo(4.0f, 7.58172f, 7.58172f, 4.0f, 12.0f, 4.0f)
                curveTo(16.4183f, 4.0f, 20.0f, 7.58172f, 20.0f, 12.0f)
                close()
                moveTo(22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.47715f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.47715f, 6.47715f, 2.0f, 12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.47715f, 22.0f, 12.0f)
                close()
                // Left eye, radius 1.5, centred at (9.5,8.5). It sits two units higher than the
                // sad face's eyes, and the next contour is its mirror about x 12.
                moveTo(9.5f, 10.0f)
                curveTo(10.3284f, 10.0f, 11.0f, 9.32843f, 11.0f, 8.5f)
                curveTo(11.0f, 7.67157f, 10.3284f, 7.0f, 9.5f, 7.0f)
                curveTo(8.67157f, 7.0f, 8.0f, 7.67157f, 8.0f, 8.5f)
                curveTo(8.0f, 9.32843f, 8.67157f, 10.0f, 9.5f, 10.0f)
                close()
                moveTo(16.0f, 8.5f)
                curveTo(16.0f, 9.32843f, 15.3284f, 10.0f, 14.5f, 10.0f)
                curveTo(13.6716f, 10.0f, 13.0f, 9.32843f, 13.0f, 8.5f)
                curveTo(13.0f, 7.67157f, 13.6716f, 7.0f, 14.5f, 7.0f)
                curveTo(15.3284f, 7.0f, 16.0f, 7.67157f, 16.0f, 8.5f)
                close()
                // Mouth band: the outer arc runs from (6,12) down to (12,18) and up to (18,12)
                // with radius 6, and the inner arc returns with radius 4, bottoming at y 16. The
                // band is therefore 2 units thick, and its ends are closed by half circles of
                // radius 1 centred at (7,12) and (17,12).
                moveTo(8.00024f, 12.0f)
                curveTo(8.00024f, 11.4477f, 7.55253f, 11.0f, 7.00024f, 11.0f)
                curveTo(6.44796f, 11.0f, 6.00024f, 11.4477f, 6.00024f, 12.0f)
                curveTo(6.00024f, 13.5913f, 6.63238f, 15.1174f, 7.7576f, 16.2426f)
                curveTo(8.88282f, 17.3679f, 10.4089f, 18.0f, 12.0002f, 18.0f)
                curveTo(13.5915f, 18.0f, 15.1177f, 17.3679f, 16.2429f, 16.2426f)
                curveTo(17.3681f, 15.1174f, 18.0002f, 13.5913f, 18.0002f, 12.0f)
                curveTo(18.0002f, 11.4477f, 17.5525f, 11.0f, 17.0002f, 11.0f)
                curveTo(16.448f, 11.0f, 16.0002f, 11.4477f, 16.0002f, 12.0f)
                curveTo(16.0002f, 13.0609f, 15.5788f, 14.0783f, 14.8287f, 14.8284f)
                curveTo(14.0785f, 15.5786f, 13.0611f, 16.0f, 12.0002f, 16.0f)
                curveTo(10.9394f, 16.0f, 9.92196f, 15.5786f, 9.17182f, 14.8284f)
                curveTo(8.42167f, 14.0783f, 8.00024f, 13.0609f, 8.00024f, 12.0f)
                close()
            }
        }.build()
        return _emojiSmile!!
    }
