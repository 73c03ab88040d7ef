/*
 * Supplies a 24 dp vector icon as an extension property on UnaIcons.x24. It builds the ImageVector
 * on the first read and keeps it in the file-private _reduce, so later reads get the same
 * instance. The getter checks that cache, builds one filled path otherwise, and stores the result
 * before returning it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Reduce: ImageVector
    get() {
        // This check is what limits building to the first access; without it every read would
        // rebuild the whole vector.
        if (_reduce != null) {
            return _reduce!!
        }
        // The 24 by 24 viewport matches the 24 dp default size, so at default size each path unit
        // is one dp.
        _reduce = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Reduce", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With no stroke, the shape comes from the fill alone, using the EvenOdd rule.
            path(fill = SolidColor(Color(0xFF222429)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // The first subpath stays within x and y from about 4 to 11 and traces a triangle
                // with rounded corners, with its square corner at (11, 11) and its slanted edge
                // facing the top-left.
                moveTo(4.36568f, 9.63431f)
                curveTo(3.86171f, 10.1383f, 4.21864f, 11.0f, 4.93136f, 11.0f)
                lineTo(10.2f, 11.0f)
                curveTo(10.6418f, 11.0f, 11.0f, 10.6418f, 11.0f, 10.2f)
                lineTo(11.0f, 4.93137f)
                curveTo(11.0f, 4.21864f, 10.1383f, 3.86171f, 9.63431f, 4.36568f)
                lineTo(4.36568f, 9.63431f)
                close()
                // The second subpath is the same shape turned half a turn, spanning 13 to about
                // 20, with its square corner at (13, 13) facing the first triangle.
                moveTo(19.6343f, 14.3657f)
                curveTo(20.1383f, 13.8617f, 19.7813f, 13.0f, 19.0686f, 13.0f)
                horizontalLineTo(13.8f)
                curveTo(13.3582f, 13.0f, 13.0f, 13.3582f, 13.0f, 13.8f)
                verticalLineTo(19.0686f)
                curveTo(13.0f, 19.7813f, 13.8617f, 20.1383f, 14.3657f, 19.6343f)
                lineTo(19.6343f, 14.3657f)
                close()
            }
        }
        .build()
        return _reduce!!
    }

// Cached icon, built on first access
@Suppress("ObjectPropertyName")
private var _reduce: ImageVector? = null
