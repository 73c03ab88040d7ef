/*
 * Builds, on first read, a 24 by 24 dp vector of two rounded triangles pointing to opposite
 * corners and caches it in a file-private variable. Both triangles are subpaths of one dark grey
 * path.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first getter call; after that the same instance is returned.
 */
private var _expand: ImageVector? = null

val UnaIcons.x24.Expand: ImageVector
    get() {
        if (_expand != null) return _expand!!
        
        _expand = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Expand",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The two triangles do not overlap, so even-odd paints each in full; with stroke null,
            // the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF222429)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top-left triangle: right angle at (6, 6) rounded with radius 0.8, so its edges
                // start at 6.8; the hypotenuse runs from (12.63, 7.37) to (7.37, 12.63) between
                // rounded tips.
                moveTo(12.6343f, 7.36569f)
                curveTo(13.1383f, 6.86171f, 12.7814f, 6f, 12.0686f, 6f)
                horizontalLineTo(6.8f)
                curveTo(6.35817f, 6f, 6f, 6.35817f, 6f, 6.8f)
                verticalLineTo(12.0686f)
                curveTo(6f, 12.7814f, 6.86171f, 13.1383f, 7.36568f, 12.6343f)
                lineTo(12.6343f, 7.36569f)
                close()
                // Mirrors the first triangle through (12, 12): each coordinate is 24 minus its
                // partner, e.g. 11.3657 = 24 - 12.6343.
                moveTo(11.3657f, 16.6343f)
                curveTo(10.8617f, 17.1383f, 11.2186f, 18f, 11.9314f, 18f)
                horizontalLineTo(17.2f)
                curveTo(17.6418f, 18f, 18f, 17.6418f, 18f, 17.2f)
                verticalLineTo(11.9314f)
                curveTo(18f, 11.2186f, 17.1383f, 10.8617f, 16.6343f, 11.3657f)
                lineTo(11.3657f, 16.6343f)
                close()
            }
        }.build()
        
        return _expand!!
    }
