/*
 * Builds a 24 by 24 dp Compose ImageVector of two opposed arrows and exposes it as an extension
 * property on UnaIcons.x24. The first read creates the vector and stores it in a file-private
 * field, and every later read returns that same instance. The image is one black, even-odd filled
 * path with two closed outlines: an upper arrow pointing left whose tail bends down on the right,
 * and a lower arrow pointing right whose tail bends up on the left.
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
 * Cache for the built icon; it is null until the getter first runs and nothing in this file resets
 * it.
 */
private var _exchangeRectangleH: ImageVector? = null

public val UnaIcons.x24.ExchangeRectangleH: ImageVector
    get() {
        if (_exchangeRectangleH != null) {
            return _exchangeRectangleH!!
        }
        // The viewport equals the default size, so one path unit is one dp at 24 dp; drawn at 48
        // dp, the point (8, 16) lands at (16, 32) dp.
        _exchangeRectangleH = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExchangeRectangleH",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the fill is drawn: stroke is null, so the stroke width, cap, join and miter
            // arguments produce no visible line.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.70711f, 4.70709f)
                curveTo(9.09763f, 4.31657f, 9.09763f, 3.6834f, 8.70711f, 3.29288f)
                curveTo(8.31658f, 2.90235f, 7.68342f, 2.90235f, 7.29289f, 3.29288f)
                lineTo(4.29289f, 6.29288f)
                curveTo(3.90237f, 6.6834f, 3.90237f, 7.31657f, 4.29289f, 7.70709f)
                lineTo(7.29289f, 10.7071f)
                curveTo(7.68342f, 11.0976f, 8.31658f, 11.0976f, 8.70711f, 10.7071f)
                curveTo(9.09763f, 10.3166f, 9.09763f, 9.6834f, 8.70711f, 9.29288f)
                // 8.70711 − 7.41421 and 9.29288 − 8 are both 1.2929, so the arrowhead's lower
                // inner edge runs at 45 degrees into the shaft's lower edge at y = 8.
                lineTo(7.41421f, 7.99999f)
                lineTo(16f, 7.99999f)
                // A corner of radius 2 turns the shaft down into the tail; the inner edge curves
                // from (16, 8) to (18, 10), and the outer edge later curves from (20, 10) back to
                // (16, 6).
                curveTo(17.1046f, 7.99999f, 18f, 8.89542f, 18f, 9.99999f)
                verticalLineTo(11f)
                curveTo(18f, 11.5523f, 18.4477f, 12f, 19f, 12f)
                curveTo(19.5523f, 12f, 20f, 11.5523f, 20f, 11f)
                verticalLineTo(9.99999f)
                curveTo(20f, 7.79085f, 18.2091f, 5.99999f, 16f, 5.99999f)
                lineTo(7.41421f, 5.99999f)
                lineTo(8.70711f, 4.70709f)
                close()
                // The lower outline is the upper one turned half a turn about (12, 12), so each
                // point (x, y) becomes (24 − x, 24 − y); for example, (8.70711, 4.70709) becomes
                // (15.2929, 19.2929).
                moveTo(15.2929f, 19.2929f)
                curveTo(14.9024f, 19.6834f, 14.9024f, 20.3166f, 15.2929f, 20.7071f)
                curveTo(15.6834f, 21.0976f, 16.3166f, 21.0976f, 16.7071f, 20.7071f)
                lineTo(19.7071f, 17.7071f)
                curveTo(20.0976f, 17.3166f, 20.0976f, 16.6834f, 19.7071f, 16.2929f)
                lineTo(16.7071f, 13.2929f)
                curveTo(16.3166f, 12.9024f, 15.6834f, 12.9024f, 15.2929f, 13.2929f)
                curveTo(14.9024f, 13.6834f, 14.9024f, 14.3166f, 15.2929f, 14.7071f)
                lineTo(16.5858f, 16f)
                lineTo(8f, 16f)
                curveTo(6.89543f, 16f, 6f, 15.1046f, 6f, 14f)
                verticalLineTo(13f)
                curveTo(6f, 12.4477f, 5.55229f, 12f, 5f, 12f)
                curveTo(4.44772f, 12f, 4f, 12.4477f, 4f, 13f)
                verticalLineTo(14f)
                curveTo(4f, 16.2091f, 5.79086f, 18f, 8f, 18f)
                horizontalLineTo(16.5858f)
                lineTo(15.2929f, 19.2929f)
                close()
            }
        }.build()
        return _exchangeRectangleH!!
    }
