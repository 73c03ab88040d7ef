/*
 * Builds a 24 by 24 black vector icon of four rounded corner brackets around a check mark, and
 * keeps it in a file-private variable. The getter builds the ImageVector on the first read only,
 * and later reads return that same instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/** ScannerCheck (24dp). */
val UnaIcons.x24.ScannerCheck: ImageVector
    get() {
        if (_scannerCheck != null) return _scannerCheck!!
        // The viewport is 24f by 24f and the size is 24.dp, so one path unit maps to one dp.
        _scannerCheck = ImageVector.Builder("ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerCheck", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                // Corner brackets
                moveTo(2f, 5f)
                curveTo(2f, 3.34315f, 3.34315f, 2f, 5f, 2f)
                horizontalLineTo(7f)
                // This curve and the next form a radius-1 semicircular cap around (7, 3), so each
                // bracket arm is 2 units thick, spanning y 2 to 4.
                curveTo(7.55228f, 2f, 8f, 2.44772f, 8f, 3f)
                curveTo(8f, 3.55228f, 7.55228f, 4f, 7f, 4f)
                horizontalLineTo(5f)
                // The inner corner uses radius 1: 5 − 0.5523 ≈ 4.448.
                curveTo(4.44772f, 4f, 4f, 4.44772f, 4f, 5f)
                verticalLineTo(7f)
                curveTo(4f, 7.55228f, 3.55228f, 8f, 3f, 8f)
                curveTo(2.44772f, 8f, 2f, 7.55228f, 2f, 7f)
                verticalLineTo(5f)
                close()
                // The other three brackets mirror the first across x = 12 and y = 12, tracing the
                // same segments with their coordinates reflected.
                moveTo(2f, 19f)
                curveTo(2f, 20.6569f, 3.34315f, 22f, 5f, 22f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 22f, 8f, 21.5523f, 8f, 21f)
                curveTo(8f, 20.4477f, 7.55228f, 20f, 7f, 20f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 20f, 4f, 19.5523f, 4f, 19f)
                verticalLineTo(17f)
                curveTo(4f, 16.4477f, 3.55228f, 16f, 3f, 16f)
                curveTo(2.44772f, 16f, 2f, 16.4477f, 2f, 17f)
                verticalLineTo(19f)
                close()
                moveTo(19f, 2f)
                curveTo(20.6569f, 2f, 22f, 3.34315f, 22f, 5f)
                verticalLineTo(7f)
                curveTo(22f, 7.55228f, 21.5523f, 8f, 21f, 8f)
                curveTo(20.4477f, 8f, 20f, 7.55228f, 20f, 7f)
                verticalLineTo(5f)
                curveTo(20f, 4.44772f, 19.5523f, 4f, 19f, 4f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 4f, 16f, 3.55228f, 16f, 3f)
                curveTo(16f, 2.44772f, 16.4477f, 2f, 17f, 2f)
                horizontalLineTo(19f)
                close()
                moveTo(22f, 19f)
                curveTo(22f, 20.6569f, 20.6569f, 22f, 19f, 22f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 22f, 16f, 21.5523f, 16f, 21f)
                curveTo(16f, 20.4477f, 16.4477f, 20f, 17f, 20f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 20f, 20f, 19.5523f, 20f, 19f)
                verticalLineTo(17f)
                curveTo(20f, 16.4477f, 20.4477f, 16f, 21f, 16f)
                curveTo(21.5523f, 16f, 22f, 16.4477f, 22f, 17f)
                verticalLineTo(19f)
                close()
                // Check mark
                moveTo(17.7071f, 9.70711f)
                curveTo(18.0976f, 9.31658f, 18.0976f, 8.68342f, 17.7071f, 8.29289f)
                curveTo(17.3166f, 7.90237f, 16.6834f, 7.90237f, 16.2929f, 8.29289f)
                lineTo(11f, 13.5858f)
                lineTo(8.70711f, 11.2929f)
                curveTo(8.31658f, 10.9024f, 7.68342f, 10.9024f, 7.29289f, 11.2929f)
                curveTo(6.90237f, 11.6834f, 6.90237f, 12.3166f, 7.29289f, 12.7071f)
                lineTo(10.2929f, 15.7071f)
                curveTo(10.6834f, 16.0976f, 11.3166f, 16.0976f, 11.7071f, 15.7071f)
                lineTo(17.7071f, 9.70711f)
                close()
            }
        }.build()
        return _scannerCheck!!
    }

/**
 * Starts as null and is set by the first read of ScannerCheck.
 */
private var _scannerCheck: ImageVector? = null
