/*
 * Builds the 16-unit bold left-arrow icon on its first read and caches it in a private file-level
 * field, so each later read returns that same instance. One closed path filled with the default
 * non-zero rule traces the shaft and the arrowhead.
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

public val HaloIcons.X16.ArrowBoldLeft: ImageVector
    get() {
        // Skips the build when the cached vector already exists.
        if (_arrowboldleft != null) return _arrowboldleft!!
        _arrowboldleft = ImageVector.Builder(
            name = "Small.ArrowBoldLeft",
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
                // The path starts at the shaft's lower-left corner (10.097, 10.097). The shaft
                // spans y 6.097 to 10.097 and x 9.43 to 14.097, and the head widens to y 3.086
                // through 13.108. Its rounded tip bulges to about x 1.9 near y 8.1, between
                // control points at x 1.81.
                moveTo(10.097f, 10.097f)
                curveTo(9.729f, 10.097f, 9.43f, 10.395f, 9.43f, 10.763f)
                lineTo(9.43f, 12.567f)
                curveTo(9.43f, 13.111f, 8.814f, 13.426f, 8.373f, 13.108f)
                lineTo(2.179f, 8.637f)
                curveTo(1.81f, 8.371f, 1.81f, 7.822f, 2.179f, 7.556f)
                lineTo(8.373f, 3.086f)
                curveTo(8.814f, 2.768f, 9.43f, 3.083f, 9.43f, 3.627f)
                lineTo(9.43f, 5.43f)
                curveTo(9.43f, 5.798f, 9.729f, 6.097f, 10.097f, 6.097f)
                lineTo(13.43f, 6.097f)
                curveTo(13.799f, 6.097f, 14.097f, 6.395f, 14.097f, 6.763f)
                lineTo(14.097f, 9.43f)
                curveTo(14.097f, 9.798f, 13.799f, 10.097f, 13.43f, 10.097f)
                lineTo(10.097f, 10.097f)
                close()
            }
        }.build()

        return _arrowboldleft!!
    }

/**
 * Holds the built icon, null until the getter first runs.
 */
private var _arrowboldleft: ImageVector? = null
