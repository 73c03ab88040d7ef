/*
 * Builds a 24 by 24 vector icon once and caches it, exposing it as an extension property on
 * UnaIcons.x24, plus a Compose preview that shows it inside UnaThemeV2. The getter fills a
 * file-private variable on first read and returns that same instance afterwards. The drawing is
 * one even-odd filled path made of four rounded corner brackets and a check mark.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon; it stays null until the first read of ScannerCheck.
 */
private var _scannerCheck: ImageVector? = null

public val UnaIcons.x24.ScannerCheck: ImageVector
    get() {
        // After the first read this returns early, so the builder and path code run only once.
        if (_scannerCheck != null) {
            return _scannerCheck!!
        }
        // The viewport matches the default size in dp, so one path unit is one dp at default size,
        // and the point (12, 12) sits at the icon's center.
        _scannerCheck = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerCheck",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect; only the black fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Top-left bracket: a quarter curve from (2, 5) to (5, 2), an arm out to x = 7
                // with a round end of radius 1, then back along the inner edge. The control offset
                // 0.55228 is the usual Bezier factor for drawing a quarter circle of radius 1.
                moveTo(2.0f, 5.0f)
                curveTo(2.0f, 3.34315f, 3.34315f, 2.0f, 5.0f, 2.0f)
                horizontalLineTo(7.0f)
                curveTo(7.55228f, 2.0f, 8.0f, 2.44772f, 8.0f, 3.0f)
                curveTo(8.0f, 3.55228f, 7.55228f, 4.0f, 7.0f, 4.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 4.0f, 4.0f, 4.44772f, 4.0f, 5.0f)
                verticalLineTo(7.0f)
                curveTo(4.0f, 7.55228f, 3.55228f, 8.0f, 3.0f, 8.0f)
                curveTo(2.44772f, 8.0f, 2.0f, 7.55228f, 2.0f, 7.0f)
                verticalLineTo(5.0f)
                close()
                // Bottom-left bracket, the top-left one mirrored across y = 12.
                moveTo(2.0f, 19.0f)
                curveTo(2.0f, 20.6569f, 3.34315f, 22.0f, 5.0f, 22.0f)
                horizontalLineTo(7.0f)
                curveTo(7.55228f, 22.0f, 8.0f, 21.5523f, 8.0f, 21.0f)
                curveTo(8.0f, 20.4477f, 7.55228f, 20.0f, 7.0f, 20.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 20.0f, 4.0f, 19.5523f, 4.0f, 19.0f)
                verticalLineTo(17.0f)
                curveTo(4.0f, 16.4477f, 3.55228f, 16.0f, 3.0f, 16.0f)
                curveTo(2.44772f, 16.0f, 2.0f, 16.4477f, 2.0f, 17.0f)
                verticalLineTo(19.0f)
                close()
                // Top-right bracket, the top-left one mirrored across x = 12.
                moveTo(19.0f, 2.0f)
                curveTo(20.6569f, 2.0f, 22.0f, 3.34315f, 22.0f, 5.0f)
                verticalLineTo(7.0f)
                curveTo(22.0f, 7.55228f, 21.5523f, 8.0f, 21.0f, 8.0f)
                curveTo(20.4477f, 8.0f, 20.0f, 7.55228f, 20.0f, 7.0f)
                verticalLineTo(5.0f)
                curveTo(20.0f, 4.44772f, 19.5523f, 4.0f, 19.0f, 4.0f)
                horizontalLineTo(17.0f)
                curveTo(16.4477f, 4.0f, 16.0f, 3.55228f, 16.0f, 3.0f)
                curveTo(16.0f, 2.44772f, 16.4477f, 2.0f, 17.0f, 2.0f)
                horizontalLineTo(19.0f)
                close()
                // Bottom-right bracket, mirrored across both center lines.
                moveTo(22.0f, 19.0f)
                curveTo(22.0f, 20.6569f, 20.6569f, 22.0f, 19.0f, 22.0f)
                horizontalLineTo(17.0f)
                curveTo(16.4477f, 22.0f, 16.0f, 21.5523f, 16.0f, 21.0f)
                curveTo(16.0f, 20.4477f, 16.4477f, 20.0f, 17.0f, 20.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 20.0f, 20.0f, 19.5523f, 20.0f, 19.0f)
                verticalLineTo(17.0f)
                curveTo(20.0f, 16.4477f, 20.4477f, 16.0f, 21.0f, 16.0f)
                curveTo(21.5523f, 16.0f, 22.0f, 16.4477f, 22.0f, 17.0f)
                verticalLineTo(19.0f)
                close()
                // Check mark outline. 17.7071 is 17 plus the square root of one half, which is a
                // point at 45 degrees on a circle of radius 1 around (17, 9). That circle rounds
                // the long arm's tip, and a second circle around (8, 12) rounds the short arm's
                // tip.
                moveTo(17.7071f, 9.70711f)
                curveTo(18.0976f, 9.31658f, 18.0976f, 8.68342f, 17.7071f, 8.29289f)
                curveTo(17.3166f, 7.90237f, 16.6834f, 7.90237f, 16.2929f, 8.29289f)
                // The inner corner where the two arms meet, just above the outer corner that is
                // rounded near (11, 16).
                lineTo(11.0f, 13.5858f)
                lineTo(8.70711f, 11.2929f)
                curveTo(8.31658f, 10.9024f, 7.68342f, 10.9024f, 7.29289f, 11.2929f)
                curveTo(6.90237f, 11.6834f, 6.90237f, 12.3166f, 7.29289f, 12.7071f)
                lineTo(10.2929f, 15.7071f)
                curveTo(10.6834f, 16.0976f, 11.3166f, 16.0976f, 11.7071f, 15.7071f)
                lineTo(17.7071f, 9.70711f)
                close()
            }
        }.build()
        // The non-null assertion holds because the variable was assigned just above.
        return _scannerCheck!!
    }

/**
 * Shows the icon on a white background in the IDE preview only.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row {
            Icon(
                imageVector = UnaIcons.x24.ScannerCheck,
                contentDescription = "Favorite Icon",
            )
        }
    }
}
