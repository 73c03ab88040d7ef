/*
 * Defines a 16 dp left-pointing arrow as a Compose ImageVector made of one black filled path. The
 * getter builds the vector on first access, stores it in a file-private variable, and returns that
 * same instance on every later access.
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

public val UnaIcons.x16.ArrowLeft: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check, and the !! is required here.
        if (_arrowLeft != null) {
            return _arrowLeft!!
        }
        // The viewport and the default size are both 16, so one path unit maps to one dp when the
        // icon is drawn at its default size.
        _arrowLeft = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowLeft",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The stroke is null, so the stroke width, cap, join and miter values draw nothing;
            // only the fill gives the icon its shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(7.53033f, 3.46967f)
                curveTo(7.82322f, 3.76256f, 7.82322f, 4.23744f, 7.53033f, 4.53033f)
                lineTo(4.81066f, 7.25f)
                // The shaft is 1.5 units thick, spanning y 7.25 to 8.75. The next two curves round
                // its right end out to x 13.75, a radius of 0.75 around (13, 8).
                lineTo(13.0f, 7.25f)
                curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8.0f)
                curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13.0f, 8.75f)
                lineTo(4.81066f, 8.75f)
                lineTo(7.53033f, 11.4697f)
                curveTo(7.82322f, 11.7626f, 7.82322f, 12.2374f, 7.53033f, 12.5303f)
                curveTo(7.23744f, 12.8232f, 6.76256f, 12.8232f, 6.46967f, 12.5303f)
                lineTo(2.46967f, 8.53033f)
                curveTo(2.17678f, 8.23744f, 2.17678f, 7.76256f, 2.46967f, 7.46967f)
                lineTo(6.46967f, 3.46967f)
                curveTo(6.76256f, 3.17678f, 7.23744f, 3.17678f, 7.53033f, 3.46967f)
                close()
            }
        }.build()

        return _arrowLeft!!
    }

private var _arrowLeft: ImageVector? = null
