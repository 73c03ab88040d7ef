/*
 * Supplies a 24×24 dp crossed-out link icon, cached in the file-private _link2Crossed: the first
 * read builds it, and later reads return the stored ImageVector. The vector holds two paths drawn
 * in order. The first is a stroked diagonal slash. The second is a filled copy of the link shape
 * split into five closed pieces, trimmed along a diagonal band where the slash passes.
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

public val UnaIcons.x24.Link2Crossed: ImageVector
    get() {
        if (_link2Crossed != null) {
            return _link2Crossed!!
        }
        var builder = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Link2Crossed",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        // Stroke only, 2 units wide with round caps, from (21,3) to (3,21), so the line lies on x
        // + y = 24 and each cap reaches 1 unit past its end.
        builder.path(
            fill = null,
            pathFillType = PathFillType.NonZero,
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        ) {
            moveTo(21f, 3f)
            lineTo(3f, 21f)
        }
        // Drawn after the slash, so it paints on top wherever they overlap. Every cut edge is a
        // 45° segment parallel to the slash. For example, (15.1216,9)→(17.1216,7) keeps x + y =
        // 24.1216, as do the bar and lower-left cuts, while the upper-left cuts keep x + y ≈
        // 19.879. This leaves an unfilled diagonal band beside the line.
        builder.path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd,
            stroke = null,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        ) {
            // Right bracket, opened at its upper-left end by the band instead of ending in a round
            // cap.
            moveTo(15.1216f, 9f)
            lineTo(17.1216f, 7f)
            horizontalLineTo(18f)
            curveTo(20.7614f, 7f, 23f, 9.23858f, 23f, 12f)
            curveTo(23f, 14.7614f, 20.7614f, 17f, 18f, 17f)
            horizontalLineTo(17f)
            horizontalLineTo(14.5f)
            curveTo(13.9477f, 17f, 13.5f, 16.5523f, 13.5f, 16f)
            curveTo(13.5f, 15.4477f, 13.9477f, 15f, 14.5f, 15f)
            horizontalLineTo(17f)
            horizontalLineTo(18f)
            curveTo(19.6569f, 15f, 21f, 13.6569f, 21f, 12f)
            curveTo(21f, 10.3431f, 19.6569f, 9f, 18f, 9f)
            horizontalLineTo(17f)
            horizontalLineTo(15.1216f)
            close()
            // Short stub of the middle bar left of the band, keeping its round left end at x = 6.
            moveTo(8.87898f, 11f)
            horizontalLineTo(7f)
            curveTo(6.44772f, 11f, 6f, 11.4477f, 6f, 12f)
            curveTo(6f, 12.5136f, 6.38712f, 12.9367f, 6.88547f, 12.9935f)
            lineTo(8.87898f, 11f)
            close()
            // Rest of the middle bar, from the band to its round right end at x = 18.
            moveTo(11.1216f, 13f)
            lineTo(13.1216f, 11f)
            lineTo(17f, 11f)
            curveTo(17.5523f, 11f, 18f, 11.4477f, 18f, 12f)
            curveTo(18f, 12.5523f, 17.5523f, 13f, 17f, 13f)
            lineTo(11.1216f, 13f)
            close()
            // Upper part of the left bracket, running from the band around the outer and inner
            // arcs to the top round end.
            moveTo(5.03691f, 14.8421f)
            curveTo(3.85248f, 14.4408f, 3f, 13.32f, 3f, 12f)
            curveTo(3f, 10.3431f, 4.34315f, 9f, 6f, 9f)
            horizontalLineTo(7f)
            horizontalLineTo(9.5f)
            curveTo(10.0523f, 9f, 10.5f, 8.55228f, 10.5f, 8f)
            curveTo(10.5f, 7.44772f, 10.0523f, 7f, 9.5f, 7f)
            horizontalLineTo(7f)
            horizontalLineTo(6f)
            curveTo(3.23858f, 7f, 1f, 9.23858f, 1f, 12f)
            curveTo(1f, 13.8632f, 2.01916f, 15.4884f, 3.53043f, 16.3486f)
            lineTo(5.03691f, 14.8421f)
            close()
            // Part of the left bracket's lower round end that lies beyond the band.
            moveTo(7.12163f, 17f)
            lineTo(9.12162f, 15f)
            horizontalLineTo(9.5f)
            curveTo(10.0523f, 15f, 10.5f, 15.4477f, 10.5f, 16f)
            curveTo(10.5f, 16.5523f, 10.0523f, 17f, 9.5f, 17f)
            horizontalLineTo(7.12163f)
            close()
        }
        // Stores the built vector on the first call, so later reads skip building.
        return builder.build().also { _link2Crossed = it }
    }

/**
 * Null until the first Link2Crossed read.
 */
private var _link2Crossed: ImageVector? = null
