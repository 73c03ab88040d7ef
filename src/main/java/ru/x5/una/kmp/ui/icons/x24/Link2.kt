/*
 * Supplies a 24×24 dp link icon as a lazily built ImageVector extension on UnaIcons.x24. The
 * getter returns the instance cached in the file-private _link2 when it is set. Otherwise it
 * builds one black filled path made of three closed subpaths (left bracket, right bracket, middle
 * bar) and stores the result, so later reads reuse the same object.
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

public val UnaIcons.x24.Link2: ImageVector
    get() {
        // Every read after the first build returns here without rebuilding any path data.
        if (_link2 != null) {
            return _link2!!
        }
        // Viewport and default size match, so one viewport unit draws as 1 dp at the default size;
        // the coordinates below stay within 1..23.
        var builder = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Link2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        // Fill only: stroke is null, so the width, cap, join and miter arguments have no visible
        // effect.
        builder.path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd,
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        ) {
            // Left bracket: an outer arc of radius 5 around (6,12) starting from (1,12), an inner
            // arc of radius 3 starting from (3,12), and round ends of radius 1 centred at (9.5,8)
            // and (9.5,16).
            moveTo(3f, 12f)
            curveTo(3f, 10.3431f, 4.34315f, 9f, 6f, 9f)
            horizontalLineTo(7f)
            horizontalLineTo(9.5f)
            curveTo(10.0523f, 9f, 10.5f, 8.55228f, 10.5f, 8f)
            curveTo(10.5f, 7.44772f, 10.0523f, 7f, 9.5f, 7f)
            horizontalLineTo(7f)
            horizontalLineTo(6f)
            curveTo(3.23858f, 7f, 1f, 9.23858f, 1f, 12f)
            curveTo(1f, 14.7614f, 3.23858f, 17f, 6f, 17f)
            horizontalLineTo(7f)
            horizontalLineTo(9.5f)
            curveTo(10.0523f, 17f, 10.5f, 16.5523f, 10.5f, 16f)
            curveTo(10.5f, 15.4477f, 10.0523f, 15f, 9.5f, 15f)
            horizontalLineTo(7f)
            horizontalLineTo(6f)
            curveTo(4.34315f, 15f, 3f, 13.6569f, 3f, 12f)
            close()
            // Right bracket mirrors the left across x = 12, with outer radius 5 and inner radius 3
            // around (18,12) and round ends centred at (14.5,8) and (14.5,16).
            moveTo(14.5f, 7f)
            curveTo(13.9477f, 7f, 13.5f, 7.44772f, 13.5f, 8f)
            curveTo(13.5f, 8.55228f, 13.9477f, 9f, 14.5f, 9f)
            horizontalLineTo(17f)
            horizontalLineTo(18f)
            curveTo(19.6569f, 9f, 21f, 10.3431f, 21f, 12f)
            curveTo(21f, 13.6569f, 19.6569f, 15f, 18f, 15f)
            horizontalLineTo(17f)
            horizontalLineTo(14.5f)
            curveTo(13.9477f, 15f, 13.5f, 15.4477f, 13.5f, 16f)
            curveTo(13.5f, 16.5523f, 13.9477f, 17f, 14.5f, 17f)
            horizontalLineTo(17f)
            horizontalLineTo(18f)
            curveTo(20.7614f, 17f, 23f, 14.7614f, 23f, 12f)
            curveTo(23f, 9.23858f, 20.7614f, 7f, 18f, 7f)
            horizontalLineTo(17f)
            horizontalLineTo(14.5f)
            close()
            // Middle bar spanning x 6 to 18 and y 11 to 13 with round ends of radius 1; at y = 12
            // the brackets end at x = 3 and x = 21, so the bar touches neither.
            moveTo(7f, 11f)
            curveTo(6.44772f, 11f, 6f, 11.4477f, 6f, 12f)
            curveTo(6f, 12.5523f, 6.44772f, 13f, 7f, 13f)
            lineTo(17f, 13f)
            curveTo(17.5523f, 13f, 18f, 12.5523f, 18f, 12f)
            curveTo(18f, 11.4477f, 17.5523f, 11f, 17f, 11f)
            lineTo(7f, 11f)
            close()
        }
        // also stores the built vector before returning it, so the cache is set on the first call.
        return builder.build().also { _link2 = it }
    }

/**
 * Null until the first Link2 read; being file-private, only this getter writes it.
 */
private var _link2: ImageVector? = null
