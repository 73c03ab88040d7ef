/*
 * Defines a 16 dp right-pointing arrow as a Compose ImageVector made of one black filled path. The
 * getter builds it lazily on first read and caches it in a file-private var, so every later read
 * returns the same object.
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

public val UnaIcons.x16.ArrowRight: ImageVector
    get() {
        // The backing field is a mutable top-level var, which blocks a smart cast, so the non-null
        // value is taken with !!.
        if (_arrowRight != null) {
            return _arrowRight!!
        }
        // A 16 by 16 viewport at a 16 dp default size makes path coordinates equal dp at default
        // size.
        _arrowRight = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowRight",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // No stroke brush is set, so the line width, cap, join and miter arguments have no
            // visible effect; the even-odd fill alone draws the shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts near the arrow tip and runs counter to the left version: up
                // the upper head arm first, then along the shaft.
                moveTo(13.5303f, 8.53033f)
                curveTo(13.8232f, 8.23744f, 13.8232f, 7.76256f, 13.5303f, 7.46967f)
                lineTo(9.53033f, 3.46967f)
                curveTo(9.23744f, 3.17678f, 8.76256f, 3.17678f, 8.46967f, 3.46967f)
                curveTo(8.17678f, 3.76256f, 8.17678f, 4.23744f, 8.46967f, 4.53033f)
                lineTo(11.1893f, 7.25f)
                lineTo(3.0f, 7.25f)
                // These two curves round the shaft's left end through x 2.25. That is 0.75 left of
                // x 3, matching half the 1.5-unit shaft height between y 7.25 and 8.75.
                curveTo(2.58579f, 7.25f, 2.25f, 7.58579f, 2.25f, 8.0f)
                curveTo(2.25f, 8.41421f, 2.58579f, 8.75f, 3.0f, 8.75f)
                lineTo(11.1893f, 8.75f)
                lineTo(8.46967f, 11.4697f)
                curveTo(8.17678f, 11.7626f, 8.17678f, 12.2374f, 8.46967f, 12.5303f)
                curveTo(8.76256f, 12.8232f, 9.23744f, 12.8232f, 9.53033f, 12.5303f)
                lineTo(13.5303f, 8.53033f)
                close()
            }
        }.build()

        return _arrowRight!!
    }

private var _arrowRight: ImageVector? = null
