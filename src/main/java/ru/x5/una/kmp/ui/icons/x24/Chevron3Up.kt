/*
 * Builds a 24 by 24 dp icon of three upward chevrons stacked vertically and exposes it as an
 * extension property on UnaIcons.x24. The first read builds the image with ImageVector.Builder and
 * keeps it in a file-private cache. Every later read returns the cached instance.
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
 * Null until the first read of the property below; only that getter assigns it.
 */
private var chevron3UpCache: ImageVector? = null

val UnaIcons.x24.Chevron3Up: ImageVector
    get() {
        chevron3UpCache?.let { return it }
        // Viewport and default size are both 24, so one path unit equals one dp.
        val built = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron3Up",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // There is no stroke, so only the black fill draws. The chevrons are 5 units apart
            // vertically, and each arm is about 2.83 units tall, so they never overlap and
            // even-odd fills each one solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top chevron: the outline of a 2-unit-wide line with radius-1 round ends along
                // (7,9), (12,4), (17,9). The inner notch is at 4 + 1.41421 = 5.41421.
                moveTo(11.2929f, 3.29289f)
                curveTo(11.6834f, 2.90237f, 12.3166f, 2.90237f, 12.7071f, 3.29289f)
                lineTo(17.7071f, 8.29289f)
                curveTo(18.0976f, 8.68342f, 18.0976f, 9.31658f, 17.7071f, 9.70711f)
                curveTo(17.3166f, 10.0976f, 16.6834f, 10.0976f, 16.2929f, 9.70711f)
                lineTo(12.0f, 5.41421f)
                lineTo(7.70711f, 9.70711f)
                curveTo(7.31658f, 10.0976f, 6.68342f, 10.0976f, 6.29289f, 9.70711f)
                curveTo(5.90237f, 9.31658f, 5.90237f, 8.68342f, 6.29289f, 8.29289f)
                lineTo(11.2929f, 3.29289f)
                close()
                // Middle chevron, 5 units lower: centre line (7,14), (12,9), (17,14). The outline
                // starts just right of the apex and closes with the apex's rounded curve.
                moveTo(12.7071f, 8.29289f)
                lineTo(17.7071f, 13.2929f)
                curveTo(18.0976f, 13.6834f, 18.0976f, 14.3166f, 17.7071f, 14.7071f)
                curveTo(17.3166f, 15.0976f, 16.6834f, 15.0976f, 16.2929f, 14.7071f)
                lineTo(12.0f, 10.4142f)
                lineTo(7.70711f, 14.7071f)
                curveTo(7.31658f, 15.0976f, 6.68342f, 15.0976f, 6.29289f, 14.7071f)
                curveTo(5.90237f, 14.3166f, 5.90237f, 13.6834f, 6.29289f, 13.2929f)
                lineTo(11.2929f, 8.29289f)
                curveTo(11.6834f, 7.90237f, 12.3166f, 7.90237f, 12.7071f, 8.29289f)
                close()
                // Bottom chevron, another 5 units lower: centre line (7,19), (12,14), (17,19). It
                // is traced from the right arm's end in the opposite direction; the filled shape
                // is still the same.
                moveTo(17.7071f, 18.2929f)
                lineTo(12.7071f, 13.2929f)
                curveTo(12.3166f, 12.9024f, 11.6834f, 12.9024f, 11.2929f, 13.2929f)
                lineTo(6.29289f, 18.2929f)
                curveTo(5.90237f, 18.6834f, 5.90237f, 19.3166f, 6.29289f, 19.7071f)
                curveTo(6.68342f, 20.0976f, 7.31658f, 20.0976f, 7.70711f, 19.7071f)
                lineTo(12.0f, 15.4142f)
                lineTo(16.2929f, 19.7071f)
                curveTo(16.6834f, 20.0976f, 17.3166f, 20.0976f, 17.7071f, 19.7071f)
                curveTo(18.0976f, 19.3166f, 18.0976f, 18.6834f, 17.7071f, 18.2929f)
                close()
            }
        }.build()
        // Cached before returning, so later reads skip the build.
        chevron3UpCache = built
        return built
    }
