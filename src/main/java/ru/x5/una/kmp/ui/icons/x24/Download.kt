/*
 * Provides a 24 dp outline download icon on UnaIcons.x24. It draws a downward arrow over an open
 * tray, and both paths are stroked 2 units wide with round caps and joins and never filled. The
 * ImageVector is built once on first read and then served from a file-private cache.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _download: ImageVector? = null

val UnaIcons.x24.Download: ImageVector
    get() {
        if (_download != null) return _download!!
        _download = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Download",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // The shaft runs from (12,4) to the arrow tip at (12,13).
                moveTo(12f, 4f)
                verticalLineTo(13f)
                // The pen goes back to the tip before each head stroke. After lineTo(16,9) it sits
                // at (16,9), so without this move the next line would be drawn across from there.
                moveTo(12f, 13f)
                lineTo(16f, 9f)
                moveTo(12f, 13f)
                lineTo(8f, 9f)
            }
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // Draws an open tray with corners of radius 1. Control points sit 0.5523 units in
                // to approximate a quarter circle; for example, (4,18) curves round to (5,19).
                moveTo(4f, 15f)
                verticalLineTo(18f)
                curveTo(4f, 18.5523f, 4.44772f, 19f, 5f, 19f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 19f, 20f, 18.5523f, 20f, 18f)
                verticalLineTo(15f)
            }
        }.build()
        return _download!!
    }
