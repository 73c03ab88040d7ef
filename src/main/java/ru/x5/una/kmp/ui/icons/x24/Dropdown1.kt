/*
 * Supplies a 24 by 24 icon of a filled triangle with rounded corners that points down. It is built
 * on the first read of the property and cached in a private field for every later read.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first runs; after that it holds the single vector that every read returns.
 */
private var _dropdown1: ImageVector? = null

val UnaIcons.x24.Dropdown1: ImageVector
    get() {
        if (_dropdown1 != null) {
            return _dropdown1!!
        }
        _dropdown1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Dropdown1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path is a single closed contour, so the default fill rule does not change what
            // is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Starts just left of the bottom tip at y 15.1716, and the curve rounds the tip
                // through y 15.614. The right side then climbs to the top edge at y 9.25, which
                // runs from x 15.8199 back to 8.17994. The left side closes the shape at the
                // start.
                moveTo(11.2559f, 15.1716f)
                curveTo(11.6533f, 15.614f, 12.3466f, 15.614f, 12.7439f, 15.1716f)
                lineTo(16.5639f, 10.9182f)
                curveTo(17.1421f, 10.2744f, 16.6852f, 9.25f, 15.8199f, 9.25f)
                horizontalLineTo(8.17994f)
                curveTo(7.31467f, 9.25f, 6.85778f, 10.2744f, 7.43594f, 10.9182f)
                lineTo(11.2559f, 15.1716f)
                close()
            }
        }.build()
        return _dropdown1!!
    }
