/*
 * Lazily builds a 24 by 24 dp speech bubble with a plus sign and caches it in a private top-level
 * variable, so the UnaIcons.x24 getter constructs it once and returns that instance afterwards.
 * The shape is one even-odd path of three closed contours: an outer bubble, an inner cut-out that
 * leaves a 2-unit ring, and a plus inside the cut-out. All coordinates are in the 24-unit
 * viewport.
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
 * Null until the first read; nothing here resets it.
 */
private var _messageBubblePlus: ImageVector? = null

public val UnaIcons.x24.MessageBubblePlus: ImageVector
    get() {
        val existing = _messageBubblePlus
        if (existing != null) return existing

        val built = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubblePlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling decides what shows: (3, 12) lies in one contour and is filled, (6,
            // 12) lies in two and stays empty, and (12, 12) lies in three and is filled as the
            // plus.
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
                // Plus: two bars 2 units thick, each spanning 8 to 16, with ends rounded by
                // radius-1 arcs that use the 0.5523 cubic circle offset.
                moveTo(12f, 8f)
                curveTo(12.5523f, 8f, 13f, 8.44772f, 13f, 9f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 11f, 16f, 11.4477f, 16f, 12f)
                curveTo(16f, 12.5523f, 15.5523f, 13f, 15f, 13f)
                horizontalLineTo(13f)
                verticalLineTo(15f)
                curveTo(13f, 15.5523f, 12.5523f, 16f, 12f, 16f)
                curveTo(11.4477f, 16f, 11f, 15.5523f, 11f, 15f)
                verticalLineTo(13f)
                horizontalLineTo(9f)
                curveTo(8.44772f, 13f, 8f, 12.5523f, 8f, 12f)
                curveTo(8f, 11.4477f, 8.44772f, 11f, 9f, 11f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                curveTo(11f, 8.44772f, 11.4477f, 8f, 12f, 8f)
                close()
            }
        }.build()

        // Stored so that later reads take the early return.
        _messageBubblePlus = built
        return built
    }
