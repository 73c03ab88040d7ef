/*
 * Supplies a 24 by 24 dp speech-bubble outline icon as an extension property on UnaIcons.x24. It
 * is built once into the private nullable field and returned from there on later reads. One black
 * path holds two subpaths, an inner and an outer rounded bubble, each with a tail at the lower
 * right. With even-odd filling, the inner bubble is cut out of the outer one, leaving a ring about
 * 2 units thick.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

// Built on first access and cached afterwards.
private var _messageBubbleEmpty: ImageVector? = null

public val UnaIcons.x24.MessageBubbleEmpty: ImageVector
    get() {
        // This check runs on every read, and only a read that finds the field empty reaches the
        // builder below.
        if (_messageBubbleEmpty != null) {
            return _messageBubbleEmpty!!
        }
        _messageBubbleEmpty = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubbleEmpty",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With EvenOdd, the inner bubble lies wholly inside the outer one, so it is covered
            // twice and stays empty, while the ring between them is covered once and is filled.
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
                // Inner bubble. It starts where the body meets the tail, runs along the tail notch
                // to (18.241, 18.962) and back to (16.237, 18.425). It then goes around the body
                // through (12, 19), (4, 12), (12, 5) and (20, 12).
                moveTo(x = 18.4014f, y = 16.1939f)
                curveTo(
                    x1 = 17.9714f,
                    y1 = 16.6951f,
                    x2 = 17.8164f,
                    y2 = 17.3762f,
                    x3 = 17.9873f,
                    y3 = 18.014f,
                )
                lineTo(x = 18.2414f, y = 18.9622f)
                lineTo(x = 16.2369f, y = 18.4251f)
                curveTo(
                    x1 = 15.8423f,
                    y1 = 18.3193f,
                    x2 = 15.4248f,
                    y2 = 18.337f,
                    x3 = 15.0405f,
                    y3 = 18.4756f,
                )
                curveTo(
                    x1 = 14.1078f,
                    y1 = 18.8122f,
                    x2 = 13.0823f,
                    y2 = 19.0f,
                    x3 = 12.0f,
                    y3 = 19.0f,
                )
                // The inner body spans x 4 to 20 and y 5 to 19, which is 8 units wide and 7 units
                // tall on each side of the centre (12, 12).
                curveTo(
                    x1 = 7.3783f,
                    y1 = 19.0f,
                    x2 = 4.0f,
                    y2 = 15.673f,
                    x3 = 4.0f,
                    y3 = 12.0f,
                )
                curveTo(x1 = 4.0f, y1 = 8.32701f, x2 = 7.3783f, y2 = 5.0f, x3 = 12.0f, y3 = 5.0f)
                curveTo(
                    x1 = 16.6217f,
                    y1 = 5.0f,
                    x2 = 20.0f,
                    y2 = 8.32701f,
                    x3 = 20.0f,
                    y3 = 12.0f,
                )
                curveTo(
                    x1 = 20.0f,
                    y1 = 13.5535f,
                    x2 = 19.4208f,
                    y2 = 15.006f,
                    x3 = 18.4014f,
                    y3 = 16.1939f,
                )
                close()
                // Outer bubble: an ellipse about (12, 12) with radii 10 and 9, reaching x 2 to 22
                // and y 3 to 21. The control offsets 5.523 and 4.971 are 10 and 9 times the 0.5523
                // circle factor. It leaves the ellipse near (15.72, 20.36) to form the tail.
                moveTo(x = 19.9192f, y = 17.4964f)
                curveTo(x1 = 21.2238f, y1 = 15.976f, x2 = 22.0f, y2 = 14.0696f, x3 = 22.0f, y3 = 12.0f)
                curveTo(x1 = 22.0f, y1 = 7.02944f, x2 = 17.5228f, y2 = 3.0f, x3 = 12.0f, y3 = 3.0f)
                curveTo(x1 = 6.47715f, y1 = 3.0f, x2 = 2.0f, y2 = 7.02944f, x3 = 2.0f, y3 = 12.0f)
                curveTo(x1 = 2.0f, y1 = 16.9706f, x2 = 6.47715f, y2 = 21.0f, x3 = 12.0f, y3 = 21.0f)
                curveTo(
                    x1 = 13.3144f,
                    y1 = 21.0f,
                    x2 = 14.5696f,
                    y2 = 20.7718f,
                    x3 = 15.7193f,
                    y3 = 20.3569f,
                )
                // Tail tip: a straight line to (19.397, 21.342), a small rounded corner ending at
                // (20.622, 20.118), then a straight line back up to the start point (19.919,
                // 17.496).
                lineTo(x = 19.3968f, y = 21.3423f)
                curveTo(
                    x1 = 20.1403f,
                    y1 = 21.5415f,
                    x2 = 20.8208f,
                    y2 = 20.8611f,
                    x3 = 20.6215f,
                    y3 = 20.1175f,
                )
                lineTo(x = 19.9192f, y = 17.4964f)
                close()
            }
        }.build()
        // Returns the cached instance, so every caller shares one vector.
        return _messageBubbleEmpty!!
    }
