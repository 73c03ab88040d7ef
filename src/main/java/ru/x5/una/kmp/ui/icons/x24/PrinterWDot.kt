/*
 * Builds a two-layer vector icon once on first access and caches it, exposing it as an extension
 * property on UnaIcons.x24. The first layer is a black shape filled with the even-odd rule, so its
 * two inner subpaths become holes; the second is a red filled circle at the upper right. Both
 * layers share a 25 by 25 viewport drawn at 25 dp, so one viewport unit equals one dp at the
 * default size.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon; it stays null until the getter first runs, and afterwards every access
 * returns this same instance.
 */
private var _printerWDot: ImageVector? = null

public val UnaIcons.x24.PrinterWDot: ImageVector
    get() {
        // Later accesses return here without rebuilding any paths.
        if (_printerWDot != null) {
            return _printerWDot!!
        }
        _printerWDot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterWDot",
            defaultWidth = 25.dp,
            defaultHeight = 25.dp,
            viewportWidth = 25f,
            viewportHeight = 25f
        ).apply {
            // Uses the even-odd rule, so a point covered by two subpaths is left unpainted. For
            // example, (12, 18) lies inside the outer outline and the third subpath but not the
            // second, giving two crossings, an even count, so it stays transparent.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // The outer outline starts and ends at (19, 9.66), and its curve up to (17, 8.47)
                // cuts the top edge away from the red circle.
                moveTo(19.0f, 9.65859f)
                curveTo(18.2548f, 9.39518f, 17.5771f, 8.98873f, 17.0f, 8.47221f)
                verticalLineTo(10.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(15.0f)
                curveTo(15.0f, 3.29873f, 15.1203f, 2.62556f, 15.3414f, 2.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 2.0f, 5.0f, 2.44772f, 5.0f, 3.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 10.0f, 1.0f, 10.8954f, 1.0f, 12.0f)
                verticalLineTo(19.0f)
                curveTo(1.0f, 20.1046f, 1.89543f, 21.0f, 3.0f, 21.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(23.0f)
                curveTo(5.0f, 23.5523f, 5.44772f, 24.0f, 6.0f, 24.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 24.0f, 19.0f, 23.5523f, 19.0f, 23.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 21.0f, 23.0f, 20.1046f, 23.0f, 19.0f)
                verticalLineTo(12.0f)
                curveTo(23.0f, 10.8954f, 22.1046f, 10.0f, 21.0f, 10.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.65859f)
                close()
                // This subpath covers the band from y 12 to 15 plus the side strips from x 3 to 5
                // and 19 to 21; being inside the outline, it is punched out.
                moveTo(3.0f, 12.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(17.0f)
                curveTo(19.5523f, 17.0f, 20.0f, 16.5523f, 20.0f, 16.0f)
                curveTo(20.0f, 15.4477f, 19.5523f, 15.0f, 19.0f, 15.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 15.0f, 4.0f, 15.4477f, 4.0f, 16.0f)
                curveTo(4.0f, 16.5523f, 4.44772f, 17.0f, 5.0f, 17.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(12.0f)
                close()
                // The 7 to 17 by 17 to 22 rectangle sits inside the outline but outside the
                // previous subpath, so it also becomes a hole.
                moveTo(17.0f, 17.0f)
                verticalLineTo(20.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(20.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(17.0f)
                close()
            }
            // Uses the default nonzero fill, since this layer has a single subpath.
            path(fill = SolidColor(Color(0xFFE6341C)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    DefaultFillType) {
                // The relative move lands at (17, 4), and the two 8-unit half arcs trace a full
                // circle of radius 4 centred on (21, 4).
                moveTo(21.0f, 4.0f)
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -8.0f, 0.0f)
                close()
            }
        }.build()
        // The non-null assertion holds because the assignment just above always stores a built
        // vector.
        return _printerWDot!!
    }
