/*
 * Builds a 24dp vector icon of two opposing arrows on first access and caches it in a file-private
 * variable, so later reads of the extension property return that same ImageVector instance. The
 * getter checks the cache; if it is empty, it runs the Builder with one black, even-odd filled
 * path made of two closed outlines, then stores and returns the result. A preview function reads
 * the property inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.ExchangeRectangleV: ImageVector
    get() {
        // The cache is never cleared in this file, so the path data below runs only on a read that
        // finds it still null.
        if (_exchangeRectangleV != null) {
            return _exchangeRectangleV!!
        }
        // The viewport matches the default size, so one path unit equals 1dp: the point (16,
        // 7.41421) lands 16dp from the left and about 7.4dp from the top.
        _exchangeRectangleV = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExchangeRectangleV", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                    EvenOdd) {
                // First outline: an upward arrow on the right with its tip near (17, 4) and a
                // shaft along x=16..18 that bends through a rounded corner into a short tail
                // ending at x=12 around y=19.
                moveTo(19.2929f, 8.70711f)
                curveTo(19.6834f, 9.09763f, 20.3166f, 9.09763f, 20.7071f, 8.70711f)
                curveTo(21.0976f, 8.31658f, 21.0976f, 7.68342f, 20.7071f, 7.29289f)
                lineTo(17.7071f, 4.29289f)
                curveTo(17.3166f, 3.90237f, 16.6834f, 3.90237f, 16.2929f, 4.29289f)
                lineTo(13.2929f, 7.29289f)
                curveTo(12.9024f, 7.68342f, 12.9024f, 8.31658f, 13.2929f, 8.70711f)
                curveTo(13.6834f, 9.09763f, 14.3166f, 9.09763f, 14.7071f, 8.70711f)
                lineTo(16.0f, 7.41421f)
                lineTo(16.0f, 16.0f)
                curveTo(16.0f, 17.1046f, 15.1046f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(13.0f)
                curveTo(12.4477f, 18.0f, 12.0f, 18.4477f, 12.0f, 19.0f)
                curveTo(12.0f, 19.5523f, 12.4477f, 20.0f, 13.0f, 20.0f)
                horizontalLineTo(14.0f)
                curveTo(16.2091f, 20.0f, 18.0f, 18.2091f, 18.0f, 16.0f)
                verticalLineTo(7.41421f)
                lineTo(19.2929f, 8.70711f)
                close()
                // Second outline mirrors the first through the centre (12, 12): a downward arrow
                // on the left with its tip near (7, 20) and a tail ending at x=12 around y=5.
                moveTo(4.70711f, 15.2929f)
                curveTo(4.31658f, 14.9024f, 3.68342f, 14.9024f, 3.29289f, 15.2929f)
                curveTo(2.90237f, 15.6834f, 2.90237f, 16.3166f, 3.29289f, 16.7071f)
                lineTo(6.29289f, 19.7071f)
                curveTo(6.68342f, 20.0976f, 7.31658f, 20.0976f, 7.70711f, 19.7071f)
                lineTo(10.7071f, 16.7071f)
                curveTo(11.0976f, 16.3166f, 11.0976f, 15.6834f, 10.7071f, 15.2929f)
                curveTo(10.3166f, 14.9024f, 9.68342f, 14.9024f, 9.29289f, 15.2929f)
                lineTo(8.0f, 16.5858f)
                lineTo(8.0f, 8.0f)
                curveTo(8.0f, 6.89543f, 8.89543f, 6.0f, 10.0f, 6.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 6.0f, 12.0f, 5.55229f, 12.0f, 5.0f)
                curveTo(12.0f, 4.44772f, 11.5523f, 4.0f, 11.0f, 4.0f)
                horizontalLineTo(10.0f)
                curveTo(7.79086f, 4.0f, 6.0f, 5.79086f, 6.0f, 8.0f)
                verticalLineTo(16.5858f)
                lineTo(4.70711f, 15.2929f)
                close()
            }
        }
        .build()
        return _exchangeRectangleV!!
    }

/**
 * Backing cache for the getter; null means the icon has not been built yet.
 */
private var _exchangeRectangleV: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        UnaIcons.x24.ExchangeRectangleV
    }
}
