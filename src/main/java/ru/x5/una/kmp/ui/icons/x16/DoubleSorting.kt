/*
 * Builds a 16 by 16 icon of two filled black triangles, one pointing up at the top and one
 * pointing down at the bottom, with a gap between them. Each triangle is its own path with the
 * same fill, drawn in order. The ImageVector is built on first read and then held in a private
 * var, so later reads reuse it.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _doubleSorting: ImageVector? = null

val UnaIcons.x16.DoubleSorting: ImageVector
    get() {
        // A var cannot be smart-cast, so requireNotNull supplies the non-null cached value.
        if (_doubleSorting != null) return requireNotNull(_doubleSorting)
        
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DoubleSorting",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Lower triangle: its tip lies near (8,13.33), where the cubic midpoint is (2 ×
                // 13.2172 + 6 × 13.3734) / 8, and its base runs along y = 9.5 from about x 4.97 to
                // 11.03. The short curves round each corner instead of leaving sharp points.
                moveTo(7.71716f, 13.2172f)
                curveTo(7.87337f, 13.3734f, 8.12663f, 13.3734f, 8.28284f, 13.2172f)
                lineTo(11.3172f, 10.1828f)
                curveTo(11.5691f, 9.93086f, 11.3907f, 9.5f, 11.0343f, 9.5f)
                lineTo(4.96569f, 9.5f)
                curveTo(4.60932f, 9.5f, 4.43086f, 9.93086f, 4.68284f, 10.1828f)
                lineTo(7.71716f, 13.2172f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Upper triangle mirrors the lower one, with its tip near (8,2.57) and its base at
                // y = 6.4. This leaves a gap of 3.1 units (9.5 − 6.4) between the two bases.
                moveTo(8.28284f, 2.68284f)
                curveTo(8.12663f, 2.52663f, 7.87337f, 2.52663f, 7.71716f, 2.68284f)
                lineTo(4.68284f, 5.71716f)
                curveTo(4.43086f, 5.96914f, 4.60932f, 6.4f, 4.96569f, 6.4f)
                lineTo(11.0343f, 6.4f)
                curveTo(11.3907f, 6.4f, 11.5691f, 5.96914f, 11.3172f, 5.71716f)
                lineTo(8.28284f, 2.68284f)
                close()
            }
        }.build().also { _doubleSorting = it }
    }
