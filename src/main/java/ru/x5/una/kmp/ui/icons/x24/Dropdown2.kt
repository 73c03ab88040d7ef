/*
 * Supplies a 24 by 24 icon of a filled triangle with rounded corners that points up. It is built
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
private var _dropdown2: ImageVector? = null

val UnaIcons.x24.Dropdown2: ImageVector
    get() {
        if (_dropdown2 != null) {
            return _dropdown2!!
        }
        _dropdown2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Dropdown2",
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
                // Each y value here is 24 minus its counterpart in the downward shape of
                // Dropdown1, which mirrors that shape about y 12. The tip moves from 15.1716 to
                // 8.82843 and the base from 9.25 to 14.75. The x values stay the same.
                moveTo(11.2559f, 8.82843f)
                curveTo(11.6533f, 8.38601f, 12.3466f, 8.38601f, 12.7439f, 8.82843f)
                lineTo(16.5639f, 13.0818f)
                curveTo(17.1421f, 13.7256f, 16.6852f, 14.75f, 15.8199f, 14.75f)
                horizontalLineTo(8.17994f)
                curveTo(7.31467f, 14.75f, 6.85778f, 13.7256f, 7.43594f, 13.0818f)
                lineTo(11.2559f, 8.82843f)
                close()
            }
        }.build()
        return _dropdown2!!
    }
