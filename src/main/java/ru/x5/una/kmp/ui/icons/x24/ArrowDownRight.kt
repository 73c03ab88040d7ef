/*
 * Builds a 24 by 24 dp vector arrow and exposes it as an extension property on UnaIcons.x24,
 * building the ImageVector once on first access and returning that instance on every later access.
 * The getter tests a file-private cache, and only when it is empty does it build a single
 * black-filled path and store it. The path outlines a diagonal shaft from the upper left down to a
 * right-angle corner near (17.95, 17.95). From that corner, one arm rises along the right side and
 * one runs left along the bottom.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until ArrowDownRight is first read; it is assigned once and never cleared.
 */
private var _arrowDownRight: ImageVector? = null

val UnaIcons.x24.ArrowDownRight: ImageVector
    get() {
        if (_arrowDownRight != null) {
            return _arrowDownRight!!
        }
        // With the viewport equal to the default size, one path unit equals one dp.
        _arrowDownRight = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowDownRight",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill is drawn; with stroke set to null, the stroke settings are inert.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Starts at the upper-left end of the shaft; the curve rounds that end before the
                // outer edge runs to (15.9498, 14.5355).
                moveTo(6.34319f, 6.34313f)
                curveTo(6.73371f, 5.9526f, 7.36688f, 5.9526f, 7.7574f, 6.34313f)
                lineTo(15.9498f, 14.5355f)
                // Inner edge of the right arm, which is 2 units thick between x=15.9498 and
                // x=17.9498 and has a rounded top at y=7.46445.
                verticalLineTo(8.46445f)
                curveTo(15.9498f, 7.91216f, 16.3975f, 7.46445f, 16.9498f, 7.46445f)
                curveTo(17.5021f, 7.46445f, 17.9498f, 7.91216f, 17.9498f, 8.46445f)
                verticalLineTo(16.9497f)
                // Rounds the outer corner where the right arm turns into the bottom arm along
                // y=17.9497.
                curveTo(17.9498f, 17.502f, 17.5021f, 17.9497f, 16.9498f, 17.9497f)
                horizontalLineTo(8.46451f)
                curveTo(7.91222f, 17.9497f, 7.46451f, 17.502f, 7.46451f, 16.9497f)
                curveTo(7.46451f, 16.3974f, 7.91222f, 15.9497f, 8.46451f, 15.9497f)
                // The bottom arm's top edge ends at x=14.5356, where the shaft's second side runs
                // back toward the start.
                horizontalLineTo(14.5356f)
                lineTo(6.34319f, 7.75734f)
                // The final curve rounds the shaft's upper-left end and returns to the starting
                // point.
                curveTo(5.95266f, 7.36681f, 5.95266f, 6.73365f, 6.34319f, 6.34313f)
                close()
            }
        }.build()

        // Safe to assert non-null because the cache was filled a few lines above.
        return _arrowDownRight!!
    }
