/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24 and caches it in a
 * file-private variable. The first read builds the ImageVector from one filled path, and later
 * reads return that stored instance. The viewport equals the default size, so one path unit is 1
 * dp at 24 dp.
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
 * Holds the built icon, and stays null until the getter has run once.
 */
private var _text: ImageVector? = null

public val UnaIcons.x24.Text: ImageVector
    get() {
        if (_text != null) {
            return _text!!
        }
        _text = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Text",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is solid opaque black with no stroke, so the stroke width, cap, join and
            // miter values draw nothing. EvenOdd lets a later closed subpath cut a hole where it
            // overlaps filled area.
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
                moveTo(9.44614f, 4.87809f)
                curveTo(8.96012f, 2.82601f, 6.03985f, 2.82599f, 5.55382f, 4.87809f)
                lineTo(2.0269f, 19.7695f)
                curveTo(1.89962f, 20.3069f, 2.2321f, 20.8458f, 2.76952f, 20.9731f)
                curveTo(3.30693f, 21.1004f, 3.84578f, 20.7679f, 3.97306f, 20.2305f)
                lineTo(4.97502f, 16.0f)
                // Draws a horizontal edge at y 16 from x 4.975 to x 10.025, keeping y from the
                // previous point.
                horizontalLineTo(10.0249f)
                lineTo(11.0269f, 20.2305f)
                curveTo(11.1542f, 20.7679f, 11.693f, 21.1004f, 12.2304f, 20.9731f)
                curveTo(12.7679f, 20.8458f, 13.1003f, 20.3069f, 12.9731f, 19.7695f)
                lineTo(9.44614f, 4.87809f)
                close()
                // This closed triangle through (5.45, 14), (7.5, 5.34) and (9.55, 14) lies inside
                // the first outline, so even-odd filling leaves it empty.
                moveTo(9.55127f, 14.0f)
                lineTo(7.49998f, 5.33902f)
                lineTo(5.4487f, 14.0f)
                horizontalLineTo(9.55127f)
                close()
                // The same pattern repeats at a smaller size, with a bar edge at y 18 and an inner
                // triangle from y 12.12 to y 16 that is left unfilled.
                moveTo(19.9403f, 11.638f)
                curveTo(19.4353f, 9.61813f, 16.5647f, 9.61811f, 16.0597f, 11.638f)
                lineTo(14.0298f, 19.7575f)
                curveTo(13.8959f, 20.2933f, 14.2217f, 20.8362f, 14.7574f, 20.9701f)
                curveTo(15.2932f, 21.1041f, 15.8362f, 20.7783f, 15.9701f, 20.2425f)
                lineTo(16.5308f, 18.0f)
                horizontalLineTo(19.4692f)
                lineTo(20.0298f, 20.2425f)
                curveTo(20.1638f, 20.7783f, 20.7067f, 21.1041f, 21.2425f, 20.9701f)
                curveTo(21.7783f, 20.8362f, 22.1041f, 20.2933f, 21.9701f, 19.7575f)
                lineTo(19.9403f, 11.638f)
                close()
                moveTo(18.0f, 12.1231f)
                lineTo(18.9692f, 16.0f)
                horizontalLineTo(17.0308f)
                lineTo(18.0f, 12.1231f)
                close()
            }
        }.build()

        return _text!!
    }
