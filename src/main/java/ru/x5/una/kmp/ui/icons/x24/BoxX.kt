/*
 * Builds a 24dp vector icon and exposes it as an extension property on UnaIcons.x24. The icon is
 * built on first read and cached in a private file-level variable. The getter first returns any
 * cached ImageVector. Otherwise it runs the Compose ImageVector.Builder once, on a 24 by 24
 * viewport, with one black path filled even-odd. It then stores the result and returns it. The
 * path draws a box in outline, open at the lower right, with a separate X mark beside it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * The UnaIcons.x24 receiver only serves as a namespace, since the getter never reads it.
 */
@Suppress("UnusedReceiverParameter", "ObjectPropertyName", "MaxLineLength")
val UnaIcons.x24.BoxX: ImageVector
    get() {
        // After the first read, every call returns this same instance, so all callers share one
        // ImageVector object.
        if (_boxX != null) {
            return _boxX!!
        }
        // Default size and viewport are both 24, so one path unit is one dp when the icon is drawn
        // at its default size.
        _boxX = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxX",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The path has fill only and no stroke, so the stroke settings have no visible effect.
            // Under EvenOdd, a subpath lying wholly inside the outer contour is left unfilled.
            // This is what turns the solid silhouette into an outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer contour starts at the top vertex (12, 1.0022). It runs down the left
                // side to the bottom point near (12, 23.08), then back up the right side.
                moveTo(12.0f, 1.0022f)
                curveTo(11.4742f, 1.0022f, 10.9577f, 1.14038f, 10.5021f, 1.40289f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.5f, 5.40412f)
                curveTo(3.12945f, 5.61806f, 2.80996f, 5.90818f, 2.56194f, 6.25409f)
                curveTo(2.50226f, 6.31407f, 2.44927f, 6.38266f, 2.4049f, 6.45936f)
                curveTo(2.3668f, 6.52523f, 2.33704f, 6.59364f, 2.31531f, 6.66337f)
                curveTo(2.10878f, 7.07752f, 2.00048f, 7.53466f, 2.0f, 7.99912f)
                verticalLineTo(8.00015f)
                verticalLineTo(16.0001f)
                verticalLineTo(16.0012f)
                curveTo(2.00054f, 16.5273f, 2.13941f, 17.044f, 2.40269f, 17.4994f)
                curveTo(2.66597f, 17.9549f, 3.04439f, 18.3331f, 3.5f, 18.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(10.5f, 22.5962f)
                lineTo(10.5022f, 22.5975f)
                curveTo(10.8195f, 22.7802f, 11.1662f, 22.9027f, 11.5251f, 22.9603f)
                curveTo(11.6664f, 23.0366f, 11.8281f, 23.08f, 12.0f, 23.08f)
                curveTo(12.1719f, 23.08f, 12.3336f, 23.0366f, 12.4749f, 22.9603f)
                curveTo(12.8338f, 22.9027f, 13.1806f, 22.7802f, 13.4978f, 22.5974f)
                lineTo(13.5f, 22.5962f)
                // Here the outline ends in a rounded cap and turns inward instead of following the
                // box edge. This leaves the lower-right area empty for the X mark.
                lineTo(15.2461f, 21.5984f)
                curveTo(15.7257f, 21.3244f, 15.8923f, 20.7135f, 15.6182f, 20.234f)
                curveTo(15.3442f, 19.7545f, 14.7334f, 19.5879f, 14.2539f, 19.8619f)
                lineTo(13.0f, 20.5784f)
                // These edges trace the right face from the inside. They run from (13, 20.58) up
                // to the centre (13, 12.59), out to (20, 8.54), then down to a rounded end at y 13
                // to 14.
                verticalLineTo(12.5872f)
                lineTo(20.0f, 8.53791f)
                verticalLineTo(13.0f)
                curveTo(20.0f, 13.5523f, 20.4477f, 14.0f, 21.0f, 14.0f)
                curveTo(21.5523f, 14.0f, 22.0f, 13.5523f, 22.0f, 13.0f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(21.9995f, 7.53666f, 21.8922f, 7.08146f, 21.6874f, 6.66872f)
                curveTo(21.6655f, 6.59715f, 21.6352f, 6.52692f, 21.5961f, 6.45936f)
                curveTo(21.5509f, 6.38115f, 21.4966f, 6.31136f, 21.4355f, 6.25055f)
                curveTo(21.1879f, 5.9062f, 20.8693f, 5.61732f, 20.5f, 5.40411f)
                lineTo(20.4961f, 5.4019f)
                lineTo(13.5f, 1.40412f)
                lineTo(13.4979f, 1.40292f)
                curveTo(13.0424f, 1.14039f, 12.5258f, 1.0022f, 12.0f, 1.0022f)
                close()
                // This subpath is the left face. It lies entirely inside the outer contour, so
                // even-odd leaves it as a hole.
                moveTo(11.0f, 12.5866f)
                verticalLineTo(20.5784f)
                lineTo(4.5f, 16.8641f)
                lineTo(4.49842f, 16.8632f)
                curveTo(4.34726f, 16.7756f, 4.22169f, 16.6498f, 4.13423f, 16.4985f)
                curveTo(4.04654f, 16.3468f, 4.00026f, 16.1748f, 4.0f, 15.9996f)
                verticalLineTo(8.53733f)
                lineTo(11.0f, 12.5866f)
                close()
                // This subpath is the top face, a rhombus between about (12, 3) and (12, 10.85).
                // It is also a hole inside the outer contour.
                moveTo(18.9612f, 6.8283f)
                lineTo(12.5039f, 3.13839f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5f, 3.13617f)
                curveTo(12.348f, 3.0484f, 12.1755f, 3.0022f, 12.0f, 3.0022f)
                curveTo(11.8245f, 3.0022f, 11.652f, 3.0484f, 11.5f, 3.13617f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.4961f, 3.13839f)
                lineTo(5.03929f, 6.82801f)
                lineTo(12.0005f, 10.8548f)
                lineTo(18.9612f, 6.8283f)
                close()
                // The X is centred on (20, 18), outside the outer contour, so it is filled. Each
                // arm ends in an arc of radius 1, e.g. around (18, 16): 18 ± 0.7071 and 16 ∓
                // 0.7071 lie on that circle. The inner corners sit at 20 ± 1.4142, which gives
                // arms about 2 units wide.
                moveTo(18.7071f, 15.2929f)
                curveTo(18.3166f, 14.9024f, 17.6834f, 14.9024f, 17.2929f, 15.2929f)
                curveTo(16.9024f, 15.6834f, 16.9024f, 16.3166f, 17.2929f, 16.7071f)
                lineTo(18.5858f, 18.0f)
                lineTo(17.2929f, 19.2929f)
                curveTo(16.9024f, 19.6834f, 16.9024f, 20.3166f, 17.2929f, 20.7071f)
                curveTo(17.6834f, 21.0976f, 18.3166f, 21.0976f, 18.7071f, 20.7071f)
                lineTo(20.0f, 19.4142f)
                lineTo(21.2929f, 20.7071f)
                curveTo(21.6834f, 21.0976f, 22.3166f, 21.0976f, 22.7071f, 20.7071f)
                curveTo(23.0976f, 20.3166f, 23.0976f, 19.6834f, 22.7071f, 19.2929f)
                lineTo(21.4142f, 18.0f)
                lineTo(22.7071f, 16.7071f)
                curveTo(23.0976f, 16.3166f, 23.0976f, 15.6834f, 22.7071f, 15.2929f)
                curveTo(22.3166f, 14.9024f, 21.6834f, 14.9024f, 21.2929f, 15.2929f)
                lineTo(20.0f, 16.5858f)
                lineTo(18.7071f, 15.2929f)
                close()
            }
        }.build()
        // _boxX was assigned just above, so it is not null at this point.
        return _boxX!!
    }

/**
 * This cache is null until the first read of BoxX, and only this file can see it.
 */
private var _boxX: ImageVector? = null
