/*
 * Builds a 24×24 sun outline as a Compose ImageVector and exposes it as an extension property on
 * UnaIcons.x24. The vector is built on the first read and then kept in a file-private field. The
 * picture is one black path filled with the even-odd rule. Two concentric circles centred at
 * (12,12) leave a ring, and eight rounded bars around them form the rays. Every subpath is closed,
 * so each one counts as a separate region for the even-odd rule.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector after the first read; null means it has not been built yet.
 */
private var _sunOutline: ImageVector? = null

public val UnaIcons.x24.SunOutline: ImageVector
    get() {
        // Repeated reads return this cached instance, so the path is not rebuilt and every caller
        // gets the same object.
        if (_sunOutline != null) return _sunOutline!!
        // The 24 dp default size matches the 24×24 viewport, so at default size one path unit
        // equals one dp.
        _sunOutline = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SunOutline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd paints a point only if an odd number of closed subpaths surround it. For
            // example, (12,12) lies inside both circles, a count of 2, so it stays empty, while
            // (12,7) lies only inside the outer circle, a count of 1, so it is painted.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top ray is a 2-wide bar from y=1 to y=5 with semicircular caps. Control offsets
                // of 0.5523 on a radius of 1 are the usual cubic Bézier approximation of a quarter
                // circle.
                moveTo(12f, 1f)
                curveTo(12.5523f, 1f, 13f, 1.44772f, 13f, 2f)
                verticalLineTo(4f)
                curveTo(13f, 4.55228f, 12.5523f, 5f, 12f, 5f)
                curveTo(11.4477f, 5f, 11f, 4.55228f, 11f, 4f)
                verticalLineTo(2f)
                curveTo(11f, 1.44772f, 11.4477f, 1f, 12f, 1f)
                close()

                // Inner circle of radius 4 (x from 8 to 16), drawn as four quarter arcs with
                // offsets 4×0.5523≈2.209; it becomes the hole in the ring.
                moveTo(12f, 8f)
                curveTo(9.79087f, 8f, 8f, 9.79086f, 8f, 12f)
                curveTo(8f, 14.2091f, 9.79087f, 16f, 12f, 16f)
                curveTo(14.2091f, 16f, 16f, 14.2091f, 16f, 12f)
                curveTo(16f, 9.79086f, 14.2091f, 8f, 12f, 8f)
                close()

                // Outer circle of radius 6 (x from 6 to 18), with offsets 6×0.5523≈3.314. The band
                // between it and the radius-4 circle is the 2-unit-thick visible ring.
                moveTo(6f, 12f)
                curveTo(6f, 8.68629f, 8.6863f, 6f, 12f, 6f)
                curveTo(15.3137f, 6f, 18f, 8.68629f, 18f, 12f)
                curveTo(18f, 15.3137f, 15.3137f, 18f, 12f, 18f)
                curveTo(8.6863f, 18f, 6f, 15.3137f, 6f, 12f)
                close()

                // Bottom ray mirrors the top one, spanning y=19 to y=23.
                moveTo(13f, 20f)
                curveTo(13f, 19.4477f, 12.5523f, 19f, 12f, 19f)
                curveTo(11.4477f, 19f, 11f, 19.4477f, 11f, 20f)
                verticalLineTo(22f)
                curveTo(11f, 22.5523f, 11.4477f, 23f, 12f, 23f)
                curveTo(12.5523f, 23f, 13f, 22.5523f, 13f, 22f)
                verticalLineTo(20f)
                close()

                // Lower-right diagonal ray is a capsule on the 45° line. The points
                // (19.7782,18.364) and (18.364,19.7782) are 2 apart, so it has the same width as
                // the straight rays.
                moveTo(19.7782f, 19.7782f)
                curveTo(19.3876f, 20.1687f, 18.7545f, 20.1687f, 18.364f, 19.7782f)
                lineTo(16.9497f, 18.364f)
                curveTo(16.5592f, 17.9734f, 16.5592f, 17.3403f, 16.9497f, 16.9497f)
                curveTo(17.3403f, 16.5592f, 17.9734f, 16.5592f, 18.364f, 16.9497f)
                lineTo(19.7782f, 18.364f)
                curveTo(20.1687f, 18.7545f, 20.1687f, 19.3876f, 19.7782f, 19.7782f)
                close()

                // Upper-left diagonal ray is the lower-right one reflected through (12,12); for
                // example, 24−19.7782=4.2218.
                moveTo(5.63604f, 7.05025f)
                curveTo(6.02656f, 7.44078f, 6.65973f, 7.44078f, 7.05025f, 7.05025f)
                curveTo(7.44078f, 6.65973f, 7.44078f, 6.02656f, 7.05025f, 5.63604f)
                lineTo(5.63604f, 4.22183f)
                curveTo(5.24551f, 3.8313f, 4.61235f, 3.8313f, 4.22183f, 4.22183f)
                curveTo(3.8313f, 4.61235f, 3.8313f, 5.24551f, 4.22183f, 5.63604f)
                lineTo(5.63604f, 7.05025f)
                close()

                // Right ray is a horizontal bar from x=19 to x=23, about 2 units tall around y=12.
                moveTo(23f, 11.9999f)
                curveTo(23f, 12.5522f, 22.5523f, 12.9999f, 22f, 12.9999f)
                horizontalLineTo(20f)
                curveTo(19.4477f, 12.9999f, 19f, 12.5522f, 19f, 11.9999f)
                curveTo(19f, 11.4476f, 19.4477f, 10.9999f, 20f, 10.9999f)
                horizontalLineTo(22f)
                curveTo(22.5523f, 10.9999f, 23f, 11.4476f, 23f, 11.9999f)
                close()

                // Left ray is the same bar from x=1 to x=5.
                moveTo(4f, 12.9999f)
                curveTo(4.55228f, 12.9999f, 5f, 12.5522f, 5f, 11.9999f)
                curveTo(5f, 11.4476f, 4.55228f, 10.9999f, 4f, 10.9999f)
                horizontalLineTo(2f)
                curveTo(1.44772f, 10.9999f, 1f, 11.4476f, 1f, 11.9999f)
                curveTo(1f, 12.5522f, 1.44772f, 12.9999f, 2f, 12.9999f)
                horizontalLineTo(4f)
                close()

                // Upper-right diagonal ray is the lower-right one mirrored across y=12.
                moveTo(19.7782f, 4.22192f)
                curveTo(20.1687f, 4.61245f, 20.1687f, 5.24561f, 19.7782f, 5.63614f)
                lineTo(18.364f, 7.05035f)
                curveTo(17.9734f, 7.44087f, 17.3403f, 7.44087f, 16.9498f, 7.05035f)
                curveTo(16.5592f, 6.65983f, 16.5592f, 6.02666f, 16.9498f, 5.63614f)
                lineTo(18.364f, 4.22192f)
                curveTo(18.7545f, 3.8314f, 19.3877f, 3.8314f, 19.7782f, 4.22192f)
                close()

                // Lower-left diagonal ray. Each of the eight bars lies outside both circles, so
                // its even-odd count is 1 and it is painted.
                moveTo(7.05026f, 18.3641f)
                curveTo(7.44078f, 17.9735f, 7.44078f, 17.3404f, 7.05026f, 16.9498f)
                curveTo(6.65973f, 16.5593f, 6.02657f, 16.5593f, 5.63604f, 16.9498f)
                lineTo(4.22183f, 18.3641f)
                curveTo(3.83131f, 18.7546f, 3.83131f, 19.3877f, 4.22183f, 19.7783f)
                curveTo(4.61236f, 20.1688f, 5.24552f, 20.1688f, 5.63604f, 19.7783f)
                lineTo(7.05026f, 18.3641f)
                close()
            }
        }.build()
        // Reads the field assigned just above; only the first call reaches this point, and later
        // calls take the early return.
        return _sunOutline!!
    }
