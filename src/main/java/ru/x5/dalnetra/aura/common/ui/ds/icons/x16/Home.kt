/*
 * Builds a 16 by 16 home glyph as a Compose ImageVector and exposes it as an extension property on
 * HaloIcons.X16. The getter reads the private file-level cache _Home. Only on the first read does
 * it run the Builder to draw two filled subpaths, then it stores and returns the result, so every
 * later read gets the same instance. Viewport and default size are both 16, so one path unit maps
 * to one dp.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Home: ImageVector
    get() {
        // Returning the cached vector skips rebuilding the path data on each read; the !! holds
        // because the null check just passed.
        if (_Home != null) {
            return _Home!!
        }
        _Home = Builder(
            name = "Small.Home",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Only the fill is drawn, in opaque black: stroke is null, so the stroke width, cap,
            // join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // First subpath traces the house body as one closed outline with walls 1.4 units
                // thick (2.4 to 3.801 on the left, 12.201 to 13.601 on the right). The wall tops
                // are rounded at y 8.001, and the inner edge steps up around a door whose top runs
                // from y 9.401 to 10.802.
                moveTo(12.901f, 8.001f)
                curveTo(13.288f, 8.001f, 13.601f, 8.315f, 13.601f, 8.701f)
                verticalLineTo(13.601f)
                curveTo(13.601f, 14.374f, 12.974f, 15.002f, 12.201f, 15.002f)
                horizontalLineTo(10.1f)
                curveTo(9.327f, 15.002f, 8.701f, 14.374f, 8.701f, 13.601f)
                verticalLineTo(10.802f)
                horizontalLineTo(7.301f)
                verticalLineTo(13.601f)
                curveTo(7.3f, 14.374f, 6.673f, 15.002f, 5.9f, 15.002f)
                horizontalLineTo(3.801f)
                curveTo(3.027f, 15.002f, 2.4f, 14.375f, 2.4f, 13.601f)
                verticalLineTo(8.701f)
                curveTo(2.4f, 8.314f, 2.714f, 8.001f, 3.1f, 8.001f)
                curveTo(3.487f, 8.001f, 3.801f, 8.314f, 3.801f, 8.701f)
                verticalLineTo(13.601f)
                horizontalLineTo(5.9f)
                verticalLineTo(10.802f)
                curveTo(5.9f, 10.028f, 6.527f, 9.401f, 7.301f, 9.401f)
                horizontalLineTo(8.701f)
                curveTo(9.474f, 9.401f, 10.1f, 10.028f, 10.1f, 10.802f)
                verticalLineTo(13.601f)
                horizontalLineTo(12.201f)
                verticalLineTo(8.701f)
                curveTo(12.201f, 8.314f, 12.514f, 8.001f, 12.901f, 8.001f)
                close()
                // Second subpath is the roof, a chevron with its outer apex near (8, 1) and its
                // inner corner at (8.0, 2.587). Its rounded eaves sit near x 1.147 and 14.853 at
                // about y 7. The short lineTo steps make small straight joins between the curves.
                moveTo(7.67f, 1.083f)
                curveTo(7.91f, 0.954f, 8.209f, 0.975f, 8.43f, 1.147f)
                lineTo(14.73f, 6.048f)
                curveTo(15.035f, 6.285f, 15.09f, 6.725f, 14.853f, 7.03f)
                curveTo(14.646f, 7.297f, 14.283f, 7.373f, 13.991f, 7.228f)
                lineTo(13.871f, 7.153f)
                lineTo(8.0f, 2.587f)
                lineTo(2.13f, 7.153f)
                curveTo(1.824f, 7.39f, 1.385f, 7.335f, 1.147f, 7.03f)
                curveTo(0.91f, 6.725f, 0.965f, 6.285f, 1.27f, 6.048f)
                lineTo(7.57f, 1.147f)
                lineTo(7.67f, 1.083f)
                close()
            }
        }.build()
        // Reached only after the assignment above, so the non-null assertion holds here.
        return _Home!!
    }

/**
 * File-private cache behind Home; it starts null and is written by the getter, and nothing here
 * clears it.
 */
private var _Home: ImageVector? = null
