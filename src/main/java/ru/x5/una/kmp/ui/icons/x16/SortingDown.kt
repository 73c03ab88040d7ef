/*
 * Builds a 16 by 16 dp icon of one filled, downward-pointing triangle with rounded corners. It is
 * cached in a private file-level variable on first read and returned from there afterwards. With
 * only one closed subpath, the default fill type is enough.
 */
package ru.x5.una.kmp.ui.icons.x16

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
 * Stays null until SortingDown is first read.
 */
private var _sortingDown: ImageVector? = null
public val UnaIcons.x16.SortingDown: ImageVector
    get() {
        if (_sortingDown != null) {
            return _sortingDown!!
        }

        _sortingDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingDown",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The path starts just left of the tip. The curve rounds the tip between x 7.72
                // and 8.28, peaking near y 10.83.
                moveTo(7.71716f, 10.7172f)
                curveTo(7.87337f, 10.8734f, 8.12663f, 10.8734f, 8.28284f, 10.7172f)
                // The right edge rises at 45 degrees, covering about 3.03 units both across and
                // up. A curve then rounds the upper-right corner onto the flat top at y 7.
                lineTo(11.3172f, 7.68284f)
                curveTo(11.5691f, 7.43086f, 11.3907f, 7.0f, 11.0343f, 7.0f)
                // The flat top runs left to about x 4.97. The upper-left corner is rounded, and
                // the left edge descends at 45 degrees back to the start.
                lineTo(4.96569f, 7.0f)
                curveTo(4.60932f, 7.0f, 4.43086f, 7.43086f, 4.68284f, 7.68284f)
                lineTo(7.71716f, 10.7172f)
                close()
            }
        }.build()
        return _sortingDown!!
    }
