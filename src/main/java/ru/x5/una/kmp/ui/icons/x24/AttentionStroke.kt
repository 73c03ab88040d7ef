/*
 * Builds a 24 by 24 dp warning icon once and hands out the cached result afterwards. A single
 * filled path draws a triangle-shaped ring, an exclamation bar and a dot. The even-odd fill rule
 * cuts the inner triangle out of the outer one, which leaves a two-unit outline.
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
 * On first access, the getter builds the vector and stores it in _attentionStroke. Every later
 * access returns that same stored instance without rebuilding it.
 */
public val UnaIcons.x24.AttentionStroke: ImageVector
    get() {
        if (_attentionStroke != null) return _attentionStroke!!

        _attentionStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.AttentionStroke",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd, a point covered by an odd number of subpaths is filled. For example,
            // the band between the two triangles is covered once, so it is filled. The inside of
            // the inner triangle is covered twice, so it is empty. The bar and dot lie inside both
            // triangles and are covered three times, so they are filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The inner triangle has rounded corners, with its apex near (12, 4) and its base
                // at y 19.5.
                moveTo(12.866f, 4.5f)
                lineTo(20.6603f, 18f)
                curveTo(21.0452f, 18.6667f, 20.564f, 19.5f, 19.7942f, 19.5f)
                horizontalLineTo(4.20577f)
                curveTo(3.43597f, 19.5f, 2.95484f, 18.6667f, 3.33974f, 18f)
                lineTo(11.134f, 4.5f)
                curveTo(11.5189f, 3.83334f, 12.4811f, 3.83333f, 12.866f, 4.5f)
                close()
                // The outer triangle's base sits at y 21.5. The 2-unit gap to the inner triangle
                // becomes the visible stroke.
                moveTo(9.40192f, 3.5f)
                curveTo(10.5566f, 1.5f, 13.4434f, 1.5f, 14.5981f, 3.5f)
                lineTo(22.3923f, 17f)
                curveTo(23.547f, 19f, 22.1036f, 21.5f, 19.7942f, 21.5f)
                horizontalLineTo(4.20577f)
                curveTo(1.89637f, 21.5f, 0.452993f, 19f, 1.60769f, 17f)
                lineTo(9.40192f, 3.5f)
                close()
                // The exclamation bar runs from x 11 to 13 and from y 8 to 15, with ends rounded
                // to radius 1.
                moveTo(12f, 8f)
                curveTo(12.5523f, 8f, 13f, 8.44772f, 13f, 9f)
                verticalLineTo(14f)
                curveTo(13f, 14.5523f, 12.5523f, 15f, 12f, 15f)
                curveTo(11.4477f, 15f, 11f, 14.5523f, 11f, 14f)
                verticalLineTo(9f)
                curveTo(11f, 8.44772f, 11.4477f, 8f, 12f, 8f)
                close()
                // The dot is a circle of radius 1 centred at (12, 17), drawn as four
                // quarter-curves.
                moveTo(13f, 17f)
                curveTo(13f, 17.5523f, 12.5523f, 18f, 12f, 18f)
                curveTo(11.4477f, 18f, 11f, 17.5523f, 11f, 17f)
                curveTo(11f, 16.4477f, 11.4477f, 16f, 12f, 16f)
                curveTo(12.5523f, 16f, 13f, 16.4477f, 13f, 17f)
                close()
            }
        }.build()

        return _attentionStroke!!
    }

/**
 * This is the cache behind the getter and stays null until the first read.
 */
private var _attentionStroke: ImageVector? = null
