/*
 * Defines a 16 × 16 dp black outline icon as an extension property on UnaIcons.x16. It is built
 * once, kept in the file-private _pallette field, and returned from there on later reads.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Pallette: ImageVector
    get() {
        if (_pallette != null) {
            return _pallette!!
        }
        _pallette = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pallette",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Stroked with no fill, so the shape shows only as 1.5-unit round-capped lines. Half
            // that width, 0.75, spreads past each coordinate, so the bottom line stays within y
            // 14.75.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(3f, 14f)
                horizontalLineTo(13f)
                // moveTo starts a second subpath, so the line at y 14 stays open with round caps.
                // The rectangle from x 3 to 13 and y 2 to 11, with 1-unit corner radii, is closed.
                moveTo(13f, 10f)
                verticalLineTo(3f)
                curveTo(13f, 2.44772f, 12.5523f, 2f, 12f, 2f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 2f, 3f, 2.44772f, 3f, 3f)
                verticalLineTo(10f)
                curveTo(3f, 10.5523f, 3.44772f, 11f, 4f, 11f)
                horizontalLineTo(12f)
                curveTo(12.5523f, 11f, 13f, 10.5523f, 13f, 10f)
                close()
            }
        }.build()

        return _pallette!!
    }

/**
 * Null until the getter's first call.
 */
private var _pallette: ImageVector? = null
