/*
 * Builds the 16-unit bold down-arrow icon once, on the first read of the property, and keeps it in
 * a private file-level field that later reads return. A single path filled with the default
 * non-zero rule draws the shaft and head as one closed outline.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ArrowBoldDown: ImageVector
    get() {
        // Returns the cached vector when an earlier read has already built it.
        if (_arrowbolddown != null) return _arrowbolddown!!
        _arrowbolddown = ImageVector.Builder(
            name = "Small.ArrowBoldDown",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // The outline starts at the shaft's right edge at x 10 and runs down to y 6.667.
                // It goes out to the head at x 13.01, reaches a rounded tip near y 14.2 at x 8,
                // and returns up the left side. Shaft corners round with radius about 0.667, e.g.
                // from (10, 6) to (10.666, 6.667).
                moveTo(10f, 6f)
                curveTo(10f, 6.369f, 10.298f, 6.667f, 10.666f, 6.667f)
                horizontalLineTo(12.47f)
                curveTo(13.014f, 6.667f, 13.329f, 7.283f, 13.01f, 7.724f)
                lineTo(8.54f, 13.918f)
                curveTo(8.274f, 14.287f, 7.725f, 14.287f, 7.459f, 13.918f)
                lineTo(2.989f, 7.724f)
                curveTo(2.671f, 7.283f, 2.986f, 6.667f, 3.529f, 6.667f)
                horizontalLineTo(5.333f)
                curveTo(5.701f, 6.667f, 6f, 6.369f, 6f, 6f)
                verticalLineTo(2.667f)
                curveTo(6f, 2.298f, 6.298f, 2f, 6.666f, 2f)
                horizontalLineTo(9.333f)
                curveTo(9.701f, 2f, 10f, 2.298f, 10f, 2.667f)
                verticalLineTo(6f)
                close()
            }
        }.build()

        return _arrowbolddown!!
    }

/**
 * Null until the first read, and only the getter assigns it.
 */
private var _arrowbolddown: ImageVector? = null
