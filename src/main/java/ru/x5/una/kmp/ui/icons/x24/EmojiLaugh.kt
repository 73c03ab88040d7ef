/*
 * Supplies a 24 by 24 laughing-face icon: a ring, two round eyes and an open mouth, all in one
 * even-odd path. The vector is built on the first read of the property and cached in a private
 * field that every later read returns.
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
 * Null until the getter first runs; after that it holds the shared vector.
 */
private var _emojiLaugh: ImageVector? = null

val UnaIcons.x24.EmojiLaugh: ImageVector
    get() {
        if (_emojiLaugh != null) {
            return _emojiLaugh!!
        }
        _emojiLaugh = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiLaugh",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd paints a point when it lies inside an odd number of contours. Between the
            // radius-8 and radius-10 circles the count is 1, so the ring is filled. Elsewhere
            // inside the inner circle the count is 2, so the face stays empty. The eyes and mouth
            // sit inside both circles and their own contour, a count of 3, so they are filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle: radius 8, centred at (12, 12), drawn as four quarter arcs.
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 16.4183f, 16.4183f, 20.0f, 12.0f, 20.0f)
                curveTo(7.58172f, 20.0f, 4.0f, 16.4183f, 4.0f, 12.0f)
                curveTo(4.0f, 7.58172f, 7.58172f, 4.0f, 12.0f, 4.0f)
                curveTo(16.4183f, 4.0f, 20.0f, 7.58172f, 20.0f, 12.0f)
                close()
                // Outer circle: radius 10 on the same centre, so the ring is 2 units wide.
                moveTo(22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.47715f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.47715f, 6.47715f, 2.0f, 12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.47715f, 22.0f, 12.0f)
                close()
                // First eye: radius 1.5, centred at (9.5, 8.5). The next contour is its mirror at
                // (14.5, 8.5).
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
                // The mouth has a straight top edge along y 12 from x 16 to 8, split at x 12 into
                // two segments, with rounded ends. Its lower edge arcs down through (12, 18) and
                // back up to the start.
                moveTo(17.6697f, 13.9632f)
                curveTo(18.0312f, 12.9194f, 17.1046f, 12.0f, 16.0f, 12.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(8.0f)
                curveTo(6.89543f, 12.0f, 5.96885f, 12.9194f, 6.33026f, 13.9632f)
                curveTo(6.36906f, 14.0752f, 6.41123f, 14.1863f, 6.45672f, 14.2961f)
                curveTo(6.75825f, 15.0241f, 7.20021f, 15.6855f, 7.75736f, 16.2426f)
                curveTo(8.31451f, 16.7998f, 8.97595f, 17.2417f, 9.7039f, 17.5433f)
                curveTo(10.4319f, 17.8448f, 11.2121f, 18.0f, 12.0f, 18.0f)
                curveTo(12.7879f, 18.0f, 13.5681f, 17.8448f, 14.2961f, 17.5433f)
                curveTo(15.0241f, 17.2417f, 15.6855f, 16.7998f, 16.2426f, 16.2426f)
                curveTo(16.7998f, 15.6855f, 17.2417f, 15.0241f, 17.5433f, 14.2961f)
                curveTo(17.5888f, 14.1863f, 17.6309f, 14.0752f, 17.6697f, 13.9632f)
                close()
            }
        }.build()
        return _emojiLaugh!!
    }
