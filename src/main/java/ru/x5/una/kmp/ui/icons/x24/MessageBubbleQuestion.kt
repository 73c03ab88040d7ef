/*
 * Lazily builds a 24 by 24 dp speech bubble with a question mark and caches it in a private
 * top-level variable, so the UnaIcons.x24 getter constructs it once and returns that instance
 * afterwards. The bubble contours match the plus icon beside it, and only the glyph differs. One
 * even-odd path holds four closed contours: the outer bubble, the inner cut-out, the hook with its
 * stem, and the dot. The last two lie inside the cut-out.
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
 * Null until the first read.
 */
private var _messageBubbleQuestion: ImageVector? = null

public val UnaIcons.x24.MessageBubbleQuestion: ImageVector
    get() {
        val existing = _messageBubbleQuestion
        if (existing != null) return existing

        val built = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubbleQuestion",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling decides what shows: (3, 12) lies in one contour and is filled, (6,
            // 12) lies in two and stays empty, and (12, 16) lies in the outer, inner and dot
            // contours and is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner contour, within x 4 to 20 and y 5 to 19, with a notch toward the tail.
                moveTo(18.4014f, 16.1939f)
                curveTo(17.9714f, 16.6951f, 17.8164f, 17.3762f, 17.9873f, 18.014f)
                lineTo(18.2414f, 18.9622f)
                lineTo(16.2369f, 18.4251f)
                curveTo(15.8423f, 18.3193f, 15.4248f, 18.337f, 15.0405f, 18.4756f)
                curveTo(14.1078f, 18.8122f, 13.0823f, 19f, 12f, 19f)
                curveTo(7.3783f, 19f, 4f, 15.673f, 4f, 12f)
                curveTo(4f, 8.32701f, 7.3783f, 5f, 12f, 5f)
                curveTo(16.6217f, 5f, 20f, 8.32701f, 20f, 12f)
                curveTo(20f, 13.5535f, 19.4208f, 15.006f, 18.4014f, 16.1939f)
                close()
                // Outer contour: an ellipse of radius 10 by 9 around (12, 12) that ends in the
                // tail tip near (20.6, 20.1).
                moveTo(19.9192f, 17.4964f)
                curveTo(21.2238f, 15.976f, 22f, 14.0696f, 22f, 12f)
                curveTo(22f, 7.02944f, 17.5228f, 3f, 12f, 3f)
                curveTo(6.47715f, 3f, 2f, 7.02944f, 2f, 12f)
                curveTo(2f, 16.9706f, 6.47715f, 21f, 12f, 21f)
                curveTo(13.3144f, 21f, 14.5696f, 20.7718f, 15.7193f, 20.3569f)
                lineTo(19.3968f, 21.3423f)
                curveTo(20.1403f, 21.5415f, 20.8208f, 20.8611f, 20.6215f, 20.1175f)
                lineTo(19.9192f, 17.4964f)
                close()
                // Hook and stem form one outline. The outer arc leads into a 2-unit stem rounded
                // off at y 14.5012, and the path then returns along the inner side of the hook,
                // which gives the hook a stroke-like thickness.
                moveTo(10.9631f, 6.47229f)
                curveTo(11.8966f, 6.09887f, 12.9548f, 6.21463f, 13.7855f, 6.78104f)
                lineTo(13.8249f, 6.80789f)
                curveTo(15.6894f, 8.0791f, 15.5283f, 10.8783f, 13.5303f, 11.9272f)
                curveTo(13.2042f, 12.0984f, 13f, 12.4363f, 13f, 12.8046f)
                verticalLineTo(13.5012f)
                curveTo(13f, 14.0535f, 12.5523f, 14.5012f, 12f, 14.5012f)
                curveTo(11.4477f, 14.5012f, 11f, 14.0535f, 11f, 13.5012f)
                verticalLineTo(12.8046f)
                curveTo(11f, 11.693f, 11.6165f, 10.6731f, 12.6006f, 10.1564f)
                curveTo(13.2626f, 9.80893f, 13.316f, 8.88151f, 12.6983f, 8.46035f)
                lineTo(12.6589f, 8.4335f)
                curveTo(12.3784f, 8.24224f, 12.0211f, 8.20316f, 11.7059f, 8.32925f)
                lineTo(11.6773f, 8.34069f)
                curveTo(11.2682f, 8.5043f, 11f, 8.90046f, 11f, 9.34101f)
                // Left end of the hook, rounded by a radius-1 cap down to y 10.5012.
                verticalLineTo(9.50122f)
                curveTo(11f, 10.0535f, 10.5523f, 10.5012f, 10f, 10.5012f)
                curveTo(9.44772f, 10.5012f, 9f, 10.0535f, 9f, 9.50122f)
                verticalLineTo(9.34101f)
                curveTo(9f, 8.08266f, 9.76612f, 6.95107f, 10.9345f, 6.48373f)
                lineTo(10.9631f, 6.47229f)
                close()
                // Dot: a radius-1 circle centred at (12, 16.0012). Its top at 15.0012 leaves a
                // half-unit gap under the stem.
                moveTo(12f, 17.0012f)
                curveTo(12.5523f, 17.0012f, 13f, 16.5535f, 13f, 16.0012f)
                curveTo(13f, 15.4489f, 12.5523f, 15.0012f, 12f, 15.0012f)
                curveTo(11.4477f, 15.0012f, 11f, 15.4489f, 11f, 16.0012f)
                curveTo(11f, 16.5535f, 11.4477f, 17.0012f, 12f, 17.0012f)
                close()
            }
        }.build()

        _messageBubbleQuestion = built
        return built
    }
